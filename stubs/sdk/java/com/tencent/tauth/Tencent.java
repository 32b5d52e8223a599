// Stand-in for the Tencent QQ SDK's Tencent (com.tencent.tauth): QQ share hands the link to the installed QQ
// app as a plain share intent; without QQ it reports an error.
package com.tencent.tauth;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;

import com.tencent.connect.share.QQShare;

public class Tencent {
    private static final String QQ_PACKAGE = "com.tencent.mobileqq";
    private final String appId;

    private Tencent(String appId) {
        this.appId = appId;
    }

    public static Tencent createInstance(String appId, Context context) {
        return new Tencent(appId);
    }

    public boolean isQQInstalled(Context context) {
        try {
            context.getPackageManager().getPackageInfo(QQ_PACKAGE, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    public void shareToQQ(Activity activity, Bundle params, IUiListener listener) {
        if (!isQQInstalled(activity)) {
            if (listener != null) listener.onError(new UiError(-6, "QQ is not installed", null));
            return;
        }
        Intent send = new Intent(Intent.ACTION_SEND).setPackage(QQ_PACKAGE).setType("text/plain")
                .putExtra(Intent.EXTRA_SUBJECT, params.getString(QQShare.SHARE_TO_QQ_TITLE))
                .putExtra(Intent.EXTRA_TEXT, params.getString(QQShare.SHARE_TO_QQ_SUMMARY, "") + " "
                        + params.getString(QQShare.SHARE_TO_QQ_TARGET_URL, ""));
        activity.startActivity(send);
        // onComplete fires as soon as QQ is opened, before anything is sent; the SDK reports the
        // outcome only after QQ returns to the app.
        if (listener != null) listener.onComplete(null);
    }
}
