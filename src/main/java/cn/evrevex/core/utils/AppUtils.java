package cn.evrevex.core.utils;

import android.content.Context;
import android.content.pm.PackageManager;

public class AppUtils {
    /** The installed version name, or "" when the package is unknown. */
    public static String getAppVersionName(Context context) {
        try {
            String name = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
            return name == null ? "" : name;
        } catch (PackageManager.NameNotFoundException e) {
            return "";
        }
    }
}
