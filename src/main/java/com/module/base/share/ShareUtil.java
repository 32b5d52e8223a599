/*
 * Sends a share to WeChat or QQ through their SDKs. The WeChat and QQ senders first check that the
 * target app is installed and show a toast instead when it isn't. They then build the SDK request:
 * a web-page or text message for WeChat, a parameter bundle for QQ. Titles longer than
 * SHARE_TITLE_MAX and descriptions longer than SHARE_DESP_MAX are cut and given STRING_SUFFIX
 * before sending. The WeChat API comes from the LatteWeChat singleton, while the QQ path creates a
 * Tencent instance for each call.
 */
package com.module.base.share;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.module.base.R;
import com.module.base.wechat.LatteWeChat;
import com.module.library.config.Latte;
import com.module.library.utils.AlertUtil;
import com.module.library.utils.BitmapUtil;
import com.module.library.utils.ImageUtil;
import com.tencent.connect.share.QQShare;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXTextObject;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;
import com.tencent.tauth.IUiListener;
import com.tencent.tauth.Tencent;

/**
 * 描述：分享工具类
 */
public class ShareUtil {

    /**
     * Example: a 35-character title becomes its first 30 characters plus "..." (33 characters in
     * all), while a 30-character title is sent unchanged, since only lengths above the limit are
     * cut.
     */
    static final int SHARE_TITLE_MAX = 30;
    /**
     * Same rule for descriptions: a description of 46 characters or more is cut to 45 plus the
     * suffix.
     */
    static final int SHARE_DESP_MAX = 45;
    static final String STRING_SUFFIX = "...";

    /**
     * 分享到微信(用分享功能进行的分享)
     *
     * @param isWXFriends  true为微信朋友圈，false为微信朋友
     * @param wxUrlMessage 文章页面的网址
     * @param shareTitle   分享的文章标题
     * @param shareDesp    分享的文章描述
     * @param shareBitmap  分享的缩略图，为空时使用占位图
     */
    public static void shareUrlToWeiXin(Context context, boolean isWXFriends, @Nullable Bitmap shareBitmap, @NonNull String wxUrlMessage, @Nullable String shareTitle, @Nullable String shareDesp) {
        if (!LatteWeChat.getInstance().getWXAPI().isWXAppInstalled()) {
            AlertUtil.showShort("您未安装微信");
            return;
        }
        // The page address is the message content; title, description and thumbnail are extras set
        // below, and a null title or description is left unset.
        WXWebpageObject webpage = new WXWebpageObject();
        webpage.webpageUrl = wxUrlMessage;
        WXMediaMessage msg = new WXMediaMessage(webpage);

        if (shareTitle != null) {
            msg.title = shareTitle.length() > SHARE_TITLE_MAX ? shareTitle.substring(0, SHARE_TITLE_MAX) + STRING_SUFFIX : shareTitle;
        }

        if (shareDesp != null) {
            msg.description = shareDesp.length() > SHARE_DESP_MAX ? shareDesp.substring(0, SHARE_DESP_MAX) + STRING_SUFFIX : shareDesp;
        }

        if (shareBitmap != null) {
            // The bitmap is resized to the ThirdPartyAccount thumbnail size (260×146) and then
            // squared; both intermediate bitmaps are recycled after their bytes are taken, and
            // shareBitmap itself is not recycled here.
            Bitmap thumpBmp = ImageUtil.zoomImage(shareBitmap, ThirdPartyAccount.THUMB_SIZE_W, ThirdPartyAccount.THUMB_SIZE_H);
            //裁剪为1:1的正方形
            Bitmap imageBmp = ImageUtil.cropImageToSquare(thumpBmp);
            msg.thumbData = BitmapUtil.bmpToByteArray(imageBmp, true);
            thumpBmp.recycle();
            imageBmp.recycle();
        } else {
            // Without a bitmap, the placeholder mipmap is decoded, converted to thumbData and
            // recycled.
            Bitmap bmp = BitmapFactory.decodeResource(context.getResources(), R.mipmap.image_placeholder);
            msg.thumbData = BitmapUtil.bmpToByteArray(bmp, true);
            bmp.recycle();
        }

        SendMessageToWX.Req req = new SendMessageToWX.Req();
        // The time-based transaction string labels the request so WeChat's response can be matched
        // to it; the webpage_ prefix sets it apart from text shares.
        req.transaction = "webpage_" + System.currentTimeMillis();
        req.message = msg;
        // true selects WXSceneTimeline (moments) and false selects WXSceneSession (a chat);
        // ShareCommonUtil passes true only for WEIXIN_CIRCLE.
        req.scene = isWXFriends ? SendMessageToWX.Req.WXSceneTimeline : SendMessageToWX.Req.WXSceneSession;
        LatteWeChat.getInstance().getWXAPI().sendReq(req);

    }

    /**
     * 以文字的形式分享到微信(用分享功能进行的分享)
     *
     * @param context      上下文
     * @param isWXFriends  true为微信朋友圈，false为微信朋友
     * @param shareContent 分享的内容
     */
    public static void shareTextToWeixin(Context context, boolean isWXFriends, String shareContent) {
        if (!LatteWeChat.getInstance().getWXAPI().isWXAppInstalled()) {
            AlertUtil.showShort("您未安装微信");
            return;
        }
        WXTextObject textObj = new WXTextObject();
        textObj.text = shareContent;
        // The text goes into both the text object and the message description.
        WXMediaMessage msg = new WXMediaMessage();
        msg.mediaObject = textObj;
        msg.description = shareContent;
        SendMessageToWX.Req req = new SendMessageToWX.Req();
        req.transaction = "text_" + System.currentTimeMillis();
        req.message = msg;
        req.scene = isWXFriends ? SendMessageToWX.Req.WXSceneTimeline : SendMessageToWX.Req.WXSceneSession;
        // Sent through LatteWeChat.shareWeChat, not getWXAPI().sendReq as in shareUrlToWeiXin.
        LatteWeChat.getInstance().shareWeChat(req);
    }

    /**
     * 分享url链接到qq
     *
     * @param context         上下文，需为Activity
     * @param shareImageUrl   分享图片地址
     * @param shareUrl        分享文章地址
     * @param shareTitle      分享文章标题
     * @param shareDesp       分享描述
     * @param qqShareListener 分享结果回调
     */
    public static void shareUrlToQQ(Context context, String shareImageUrl, String shareUrl, String shareTitle, String shareDesp, IUiListener qqShareListener) {
        // A new Tencent instance is made from the application context on each share.
        Tencent mTencent = Tencent.createInstance("YOUR_QQ_APP_ID", context.getApplicationContext());
        if (!mTencent.isQQInstalled(Latte.getApplicationContext())) {
            AlertUtil.showShort("您未安装QQ");
            return;
        }
        final Bundle params = new Bundle();
        // Default share type, with the title, summary, target page and image address set below as
        // its content.
        params.putInt(QQShare.SHARE_TO_QQ_KEY_TYPE, QQShare.SHARE_TO_QQ_TYPE_DEFAULT);
        if (shareTitle != null) {
            params.putString(QQShare.SHARE_TO_QQ_TITLE, shareTitle.length() > SHARE_TITLE_MAX ? shareTitle.substring(0, SHARE_TITLE_MAX) + STRING_SUFFIX : shareTitle);
        }
        if (shareDesp != null) {
            params.putString(QQShare.SHARE_TO_QQ_SUMMARY, shareDesp.length() > SHARE_DESP_MAX ? shareDesp.substring(0, SHARE_DESP_MAX) + STRING_SUFFIX : shareDesp);
        }
        params.putString(QQShare.SHARE_TO_QQ_TARGET_URL, shareUrl);
        params.putString(QQShare.SHARE_TO_QQ_IMAGE_URL, shareImageUrl);
        params.putString(QQShare.SHARE_TO_QQ_APP_NAME, "示例应用");
        // The cast requires context to be an Activity; any other Context throws ClassCastException
        // here, after the bundle is built.
        mTencent.shareToQQ((Activity) context, params, qqShareListener);
    }

    public static void shareTextToQQ(Bitmap shareImageUrl, String shareUrl, String shareTitle, String shareDesp) {
    }


}
