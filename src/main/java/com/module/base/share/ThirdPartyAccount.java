/*
 * Keeps app ids and keys for WeChat, QQ and Sina Weibo, plus the WeChat thumbnail size, as static
 * constants; ShareUtil reads the thumbnail size when it resizes a WeChat thumbnail.
 */
package com.module.base.share;

/**
 * 描述：第三方平台账户信息
 */
public class ThirdPartyAccount {
    // 微信
    private static final String WE_CHAT_APP_ID = "YOUR_WECHAT_APP_ID";

    // QQ空间
    public static final String QQ_ZONE_APP_ID = "YOUR_QQ_APP_ID";
    public static final String QQ_ZONE_SECRET = "YOUR_QQ_APP_SECRET";

    // 新浪微博
    public static final String SINA_WEIBO_APP_ID = "YOUR_WEIBO_APP_ID";
    public static final String SINA_WEIBO_SECRET = "YOUR_WEIBO_APP_SECRET";
    public static final String SINA_WEIBO_REDIRECT_URL = "https://api.weibo.com/oauth2/default.html";
    /**
     * The literals join into one comma-separated list with no spaces.
     */
    public static final String SINA_WEIBO_SCOPE =
            "email,direct_messages_read,direct_messages_write,"
            + "friendships_groups_read,friendships_groups_write,statuses_to_me_read,"
            + "follow_app_official_microblog," + "invitation_write";

    /**
     * 分享到微信好友的缩略图大小 单位：像素
     */
    public static final int THUMB_SIZE_W = 260;
    /**
     * Used with THUMB_SIZE_W in ShareUtil.shareUrlToWeiXin as the zoomImage target before the
     * square crop.
     */
    public static final int THUMB_SIZE_H = 146;
}
