// Stand-in for UMeng share's UMShareAPI: checks whether a platform's app is installed; sign-in through a
// platform is not rebuilt: without the app it reports "没有安装应用", with it the request is cancelled.
package com.umeng.socialize;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;

import com.umeng.socialize.bean.SHARE_MEDIA;

public class UMShareAPI {
    private final Context context;

    private UMShareAPI(Context context) {
        this.context = context;
    }

    public static UMShareAPI get(Context context) {
        return new UMShareAPI(context);
    }

    public boolean isInstall(Activity activity, SHARE_MEDIA platform) {
        try {
            activity.getPackageManager().getPackageInfo(platform.packageName, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    public void getPlatformInfo(Activity activity, SHARE_MEDIA platform, UMAuthListener listener) {
        listener.onStart(platform);
        if (!isInstall(activity, platform)) listener.onError(platform, 0, new Throwable("2008 没有安装应用"));
        else listener.onCancel(platform, 0);
    }

    /** Share results are reported at once, so nothing comes back through activity results. */
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
    }
}
