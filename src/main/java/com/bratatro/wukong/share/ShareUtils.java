/*
 * Runs link and video sharing through the Umeng share SDK, from a single instance created on first
 * use. A public shareLink or shareVideo shows a ShareDialog. The dialog's listener maps the tapped
 * key to a SHARE_MEDIA after checking that the platform's app is installed, then builds a UMWeb or
 * UMVideo and starts a ShareAction. Every ShareAction reports to the one shareListener, which
 * forwards each event to whichever ShareCallback is stored when the event arrives, so the callback
 * set most recently applies to every share. destroy clears the cached dialog and the callback.
 */
package com.bratatro.wukong.share;

import android.app.Activity;
import android.util.Log;

import cn.evrevex.core.base.BaseActivity;
import cn.evrevex.core.utils.ToastUtils;

import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMVideo;
import com.umeng.socialize.media.UMWeb;

public class ShareUtils {

    /**
     * Dialog cached for shareLink: built on first use and reused afterwards; shareVideo builds its
     * own and never touches this field.
     */
    private ShareDialog shareDialog;

    /**
     * Single slot for the current receiver of share events; it is replaced each time a tap picks
     * an installed platform, and it stays null until then or after destroy.
     */
    private ShareCallback shareCallback;

    /**
     * Handed to every ShareAction; it reads shareCallback at event time, so events go to whatever
     * callback is stored then and are dropped while it is null.
     */
    private UMShareListener shareListener = new UMShareListener() {

        @Override
        public void onStart(SHARE_MEDIA platform) {
            if (shareCallback != null)
                shareCallback.onStart(platform);
        }

        @Override
        public void onResult(SHARE_MEDIA platform) {
            if (shareCallback != null)
                shareCallback.onResult(platform);
        }

        @Override
        public void onError(SHARE_MEDIA platform, Throwable t) {
            if (shareCallback != null)
                shareCallback.onError(platform, t);
        }

        @Override
        public void onCancel(SHARE_MEDIA platform) {
            if (shareCallback != null)
                shareCallback.onCancel(platform);
        }

    };


    private ShareUtils() {

    }

    /**
     * Holder class: its static field is built when getInstance first touches Share, which gives
     * one instance without explicit locking.
     */
    private static class Share {
        private static ShareUtils shareUtilsInstance = new ShareUtils();
    }

    public static ShareUtils getInstance() {
        return Share.shareUtilsInstance;
    }

    /**
     * Only shows a toast; no share is started.
     */
    public void share(BaseActivity activity) {
        ToastUtils.showToast(activity, "分享");
    }

    /**
     * 分享链接地址
     *
     * @param activity    activity
     * @param title       标题
     * @param description 描述
     * @param link        地址
     * @param thumb       封面
     */
    public void shareLink(final BaseActivity activity, final String title, final String description, final String link, final Object thumb) {
        // The dialog is tied to the activity passed on the first call and kept for later calls,
        // even when those come from another activity.
        if (shareDialog == null) {
            shareDialog = new ShareDialog(activity);
        }
        shareDialog.show();
        // The listener is replaced on every call, so the cached dialog always shares the latest
        // title, description, link and thumb.
        shareDialog.setOnClickListener(new ShareDialog.OnClickListener() {
            @Override
            public void onClick(String plat) {
                // Stays null when the chosen platform's app is missing, in which case a toast has
                // already been shown and nothing is shared.
                SHARE_MEDIA media = null;
                switch (plat) {
                    case ShareDialog.PLAT_WECHAR:
                        // isInstall asks the Umeng API whether the platform's app is on the
                        // device; if it is not, no share is attempted.
                        if (UMShareAPI.get(activity).isInstall(activity, SHARE_MEDIA.WEIXIN)) {
                            media = SHARE_MEDIA.WEIXIN;
                        } else {
                            activity.showToast("您未安装微信");
                        }
                        break;
                    case ShareDialog.PLAT_QQ:
                        if (UMShareAPI.get(activity).isInstall(activity, SHARE_MEDIA.QQ)) {
                            media = SHARE_MEDIA.QQ;
                        } else {
                            activity.showToast("您未安装手机QQ");
                        }
                        break;
                    // Moments is also served by WeChat, so the missing-app toast is the WeChat
                    // one.
                    case ShareDialog.PLAT_MOMENTS:
                        if (UMShareAPI.get(activity).isInstall(activity, SHARE_MEDIA.WEIXIN_CIRCLE)) {
                            media = SHARE_MEDIA.WEIXIN_CIRCLE;
                        } else {
                            activity.showToast("您未安装微信");
                        }
                        break;
                    case ShareDialog.PLAT_SINA:
                        if (UMShareAPI.get(activity).isInstall(activity, SHARE_MEDIA.SINA)) {
                            media = SHARE_MEDIA.SINA;
                        } else {
                            activity.showToast("您未安装新浪微博");
                        }
                        break;
                }
                if (media == null) {
                    return;
                }
                // share() is started first and the callback stored second; shareListener looks up
                // shareCallback only when an event arrives.
                shareLink(activity, title, description, link, thumb, media);
                setShareCallback(new ShareCallback() {
                    @Override
                    public void onStart(SHARE_MEDIA platform) {
                        super.onStart(platform);
                        Log.e("result", "onStart");
                    }

                    @Override
                    public void onResult(SHARE_MEDIA platform) {
                        super.onResult(platform);
                        Log.e("result", platform.toString());
                        // A success toast appears only for Weibo, found by comparing the enum's
                        // name with "SINA"; results from other platforms are only logged.
                        if (platform.toString().equals("SINA")) {
                            activity.showToast("分享成功");
                        }
                    }

                    @Override
                    public void onError(SHARE_MEDIA platform, Throwable t) {
                        super.onError(platform, t);
                        Log.e("result", "onError/" + t.toString());
                        // Errors from any platform log the throwable and show one generic toast.
                        activity.showToast("分享错误");
                    }

                    @Override
                    public void onCancel(SHARE_MEDIA platform) {
                        super.onCancel(platform);
                        Log.e("result", "onCancel");
                        activity.showToast("取消分享");
                    }
                });
            }
        });
    }

    /**
     * Returns null before the first shareLink call and after destroy.
     */
    public ShareDialog getShareDialog() {
        return shareDialog;
    }

    /**
     * 分享视频地址
     *
     * @param activity    activity
     * @param title       标题
     * @param description 描述
     * @param videoUrl    地址
     * @param thumb       封面
     * @param shareMedia  分享平台
     */
    private void shareVideo(Activity activity, String title, String description, String videoUrl, String thumb, SHARE_MEDIA shareMedia) {
        // The thumb string is wrapped in a UMImage and used as the video cover.
        UMVideo video = new UMVideo(videoUrl);
        video.setTitle(title);
        video.setThumb(new UMImage(activity, thumb));
        video.setDescription(description);
        // The text sent next to the video is always the fixed "hello", whatever title or
        // description was passed.
        new ShareAction(activity)
                .withText("hello")
                .withMedia(video)
                .setCallback(ShareUtils.getInstance().shareListener)
                .setPlatform(shareMedia)
                .share();
    }

    /**
     * 分享视频地址
     *
     * @param activity    activity
     * @param title       标题
     * @param description 描述
     * @param videourl    视频地址
     * @param thumb       封面
     */
    public void shareVideo(final BaseActivity activity, final String title, final String description, final String videourl, final String thumb) {
        // Unlike shareLink, each call builds a new dialog that is never cached, so getShareDialog
        // and destroy never see it.
        ShareDialog dialog = new ShareDialog(activity);
        dialog.show();
        dialog.setOnClickListener(new ShareDialog.OnClickListener() {
            @Override
            public void onClick(String plat) {
                SHARE_MEDIA media = null;
                switch (plat) {
                    case ShareDialog.PLAT_WECHAR:
                        if (UMShareAPI.get(activity).isInstall(activity, SHARE_MEDIA.WEIXIN)) {
                            media = SHARE_MEDIA.WEIXIN;
                        } else {
                            activity.showToast("您未安装微信");
                        }
                        break;
                    case ShareDialog.PLAT_QQ:
                        if (UMShareAPI.get(activity).isInstall(activity, SHARE_MEDIA.QQ)) {
                            media = SHARE_MEDIA.QQ;
                        } else {
                            activity.showToast("您未安装手机QQ");
                        }
                        break;
                    case ShareDialog.PLAT_MOMENTS:
                        if (UMShareAPI.get(activity).isInstall(activity, SHARE_MEDIA.WEIXIN_CIRCLE)) {
                            media = SHARE_MEDIA.WEIXIN_CIRCLE;
                        } else {
                            activity.showToast("您未安装微信");
                        }
                        break;
                    case ShareDialog.PLAT_SINA:
                        if (UMShareAPI.get(activity).isInstall(activity, SHARE_MEDIA.SINA)) {
                            media = SHARE_MEDIA.SINA;
                        } else {
                            activity.showToast("您未安装新浪");
                        }
                        break;
                }
                if (media == null) {
                    return;
                }
                shareVideo(activity, title, description, videourl, thumb, media);
                // Only onCancel is overridden, so start, result and error events reach the empty
                // ShareCallback defaults and show nothing.
                ShareUtils.this.setShareCallback(new ShareCallback() {
                    @Override
                    public void onCancel(SHARE_MEDIA platform) {
                        super.onCancel(platform);
                        Log.e("result", "onCancel");
                        activity.showToast("取消分享");
                    }
                });
            }
        });
    }

    /**
     * Builds the web card and starts the share on the platform already chosen and checked by the
     * dialog listener.
     */
    private void shareLink(Activity activity, String title, String description, String link, Object thumb, SHARE_MEDIA media) {
        UMWeb web = new UMWeb(link);
        web.setTitle(title);
        UMImage cover = null;
        // thumb may be a String or an Integer resource id; any other type, null included, leaves
        // cover null.
        if (thumb instanceof String) {
            cover = new UMImage(activity, (String) thumb);
        } else if (thumb instanceof Integer) {
            cover = new UMImage(activity, (int) thumb);
        }
        // cover is still null here when thumb matched neither type.
        web.setThumb(cover);
        web.setDescription(description);
        new ShareAction(activity)
                .withMedia(web)
                .setCallback(ShareUtils.getInstance().shareListener)
                .setPlatform(media)
                .share();
    }

    /**
     * Overwrites any earlier callback; one slot serves every share.
     */
    private void setShareCallback(ShareCallback cb) {
        this.shareCallback = cb;
    }

    /**
     * Drops the cached dialog and the callback so that the next shareLink builds a fresh dialog; a
     * dialog that is showing is not dismissed.
     */
    public void destroy() {
        if (shareDialog != null) {
            shareDialog = null;
        }
        if (shareCallback != null) {
            shareCallback = null;
        }
    }
}
