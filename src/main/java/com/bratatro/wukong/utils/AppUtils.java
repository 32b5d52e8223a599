/*
 * Finds which of three known map apps are installed, and checks whether an intent can be handled.
 * scanInstallApp walks the installed packages and builds an AppInfo with label and icon for each
 * one that matches a package constant. MapUtil calls isIntentExisting before each startActivity,
 * so a missing app leads to a toast instead of a failed launch.
 */
package com.bratatro.wukong.utils;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.util.Log;

import com.bratatro.wukong.ui.ordermanager.model.AppInfo;

import java.util.ArrayList;
import java.util.List;

public class AppUtils {
    public static final String PACKAGE_GAODE = "com.autonavi.minimap";//高德地图
    public static final String PACKAGE_BAIDU = "com.baidu.BaiduMap";//百度地图
    public static final String PACKAGE_TENCENT = "com.tencent.map";//腾讯地图

    /**
     * 扫描本机已安装的地图应用
     */
    public static List<AppInfo> scanInstallApp(PackageManager pm) {
        List<AppInfo> apps = new ArrayList<>();
        // Any exception during the scan is printed and the list gathered so far is returned, so
        // callers get an empty or partial list, never null.
        try {

            List<PackageInfo> packs = pm.getInstalledPackages(0);
            for (int i = 0; i < packs.size(); i++) {
                PackageInfo p = packs.get(i);
                String packName = p.packageName;
                Log.e("package", packName);
                if (packName.equals(PACKAGE_GAODE) || packName.equals(PACKAGE_BAIDU) || packName.equals(PACKAGE_TENCENT)) {
                    AppInfo appInfo = new AppInfo();
                    // MapDialogUtils later compares this label text with fixed names to choose the
                    // dialog row to show.
                    appInfo.setAppName(((String) p.applicationInfo.loadLabel(pm)));
                    appInfo.setAppIcon(p.applicationInfo.loadIcon(pm));
                    apps.add(appInfo);
                }

            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return apps;
    }

    public static boolean isIntentExisting(Context context, Intent intent) {
        final PackageManager packageManager = context.getPackageManager();
        // MATCH_DEFAULT_ONLY limits the query to activities that startActivity would reach with
        // this intent, so an empty list means nothing can open it.
        List<ResolveInfo> resolveInfo = packageManager.queryIntentActivities(intent, PackageManager.MATCH_DEFAULT_ONLY);
        return resolveInfo.size() > 0;
    }


}
