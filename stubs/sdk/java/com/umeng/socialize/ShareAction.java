// Stand-in for UMeng share's ShareAction: hands the text, or the link's title, description and url, to the platform's installed app as a
// plain share intent; without the app (or without a platform) it reports an error.
package com.umeng.socialize;

import android.app.Activity;
import android.content.Intent;

import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMWeb;

public class ShareAction {
    private final Activity activity;
    private UMWeb media;
    private String text = "";
    private SHARE_MEDIA platform;
    private UMShareListener listener;

    public ShareAction(Activity activity) {
        this.activity = activity;
    }

    public ShareAction withText(String text) {
        this.text = text;
        return this;
    }

    public ShareAction withMedia(UMWeb media) {
        this.media = media;
        return this;
    }

    public ShareAction setPlatform(SHARE_MEDIA platform) {
        this.platform = platform;
        return this;
    }

    public ShareAction setCallback(UMShareListener listener) {
        this.listener = listener;
        return this;
    }

    public void share() {
        if (listener != null) listener.onStart(platform);
        if (platform == null || !UMShareAPI.get(activity).isInstall(activity, platform)) {
            if (listener != null) listener.onError(platform, new Throwable("2008 没有安装应用"));
            return;
        }
        activity.startActivity(new Intent(Intent.ACTION_SEND).setPackage(platform.packageName).setType("text/plain")
                .putExtra(Intent.EXTRA_SUBJECT, media == null ? text : media.getTitle())
                .putExtra(Intent.EXTRA_TEXT, media == null ? text : media.getDescription() + " " + media.toUrl()));
        if (listener != null) listener.onResult(platform);
    }
}
