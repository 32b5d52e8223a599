package com.mivatra.pay;

import android.content.Context;
import android.content.pm.PackageManager;

/**
 * Tells whether the WeChat or Alipay client is installed, before handing a payment to it.
 */
public class CheckAppInstallUtil {

    public static boolean checkWeChatInstalled(Context context) {
        return isInstalled(context, "com.tencent.mm");
    }

    public static boolean checkAliPayInstalled(Context context) {
        return isInstalled(context, "com.eg.android.AlipayGphone");
    }

    private static boolean isInstalled(Context context, String packageName) {
        try {
            context.getPackageManager().getPackageInfo(packageName, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }
}
