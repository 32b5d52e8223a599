/*
 * Process-wide WeChat helper that owns a registered SDK API object, starts authorization and
 * shares mini-program messages. signIn stores a random state in authState, which
 * BaseWXEntryActivity verifies. shareMini is asynchronous: it keeps the share parameters and path
 * in fields and asks ImageLoader for the cover image with this object as listener. onResourceReady
 * then calls buildMiniParamToWeChat to assemble and send the message, and a failed image load
 * sends nothing. sendMini does the same assembly synchronously from a supplied bitmap, using its
 * own API object.
 */
package com.module.base.wechat;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.widget.ImageView;

import com.module.base.R;
import com.module.base.wechat.callbacks.IWeChatShareCallback;
import com.module.base.wechat.callbacks.IWeChatSignInCallback;
import com.module.library.config.ConfigKeys;
import com.module.library.config.Latte;
import com.module.library.glide.ImageLoader;
import com.module.library.glide.option.ImageLoaderOptions;
import com.module.library.glide.option.ImageLoaderRequestListener;
import com.module.library.utils.AlertUtil;
import com.module.library.utils.BitmapUtil;
import com.module.library.utils.ImageUtil;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXMiniProgramObject;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.math.BigInteger;
import java.security.SecureRandom;

/**
 * 微信
 */
public class LatteWeChat implements ImageLoaderRequestListener<Bitmap> {

    /**
     * 缩略图的大小
     */
    public static final int THUMB_SIZE_W = 400;
    /**
     * Both sizes bound the cover: the loader is asked for 400 by 400, and the bitmap is zoomed to
     * the same box before being cropped square.
     */
    public static final int THUMB_SIZE_H = 400;


    /**
     * APP_ID 从配置中读取的微信appId
     */
    public static final String APP_ID = (String) Latte.getConfiguration(ConfigKeys.WE_CHAT_APP_ID);
    /**
     * APP_SECRET 从配置中读取的微信APP_SECRET
     */
    public static final String APP_SECRET = (String) Latte.getConfiguration(ConfigKeys.WE_CHAT_APP_SECRET);


    /**
     * 分享到微信的标题长度
     */
    private static final int SHARE_TITLE_MAX = 30;

    /**
     * 分享到微信的描述文本的长度
     */
    private static final int SHARE_DESCRIPTION_MAX = 45;

    /**
     * Appended after truncation, so a cut title ends up 3 characters longer than SHARE_TITLE_MAX.
     */
    private static final String STRING_SUFFIX = "...";

    /**
     * Shared source of the random state values generated in signIn.
     */
    private static final SecureRandom STATE_RANDOM = new SecureRandom();

    /**
     * 最近一次授权请求携带的state，授权回调时校验
     */
    static volatile String authState = null;


    /**
     * Created and registered once, in the constructor, with APP_ID; used by signIn, shareWeChat
     * and buildMiniParamToWeChat.
     */
    private final IWXAPI WXAPI;

    /**
     * Private, so the only instance comes from Holder, and registerApp runs once, when that
     * instance is made.
     */
    private LatteWeChat() {
        WXAPI = WXAPIFactory.createWXAPI(Latte.getApplicationContext(), APP_ID, true);
        WXAPI.registerApp(APP_ID);
    }

    /**
     * The nested class loads on the first getInstance call, so the instance and its SDK
     * registration are created lazily, and class initialization runs once even with concurrent
     * callers.
     */
    private static final class Holder {
        private static final LatteWeChat INSTANCE = new LatteWeChat();
    }

    public static LatteWeChat getInstance() {
        return Holder.INSTANCE;
    }

    public final IWXAPI getWXAPI() {
        return WXAPI;
    }

    /**
     * These fields carry state from shareMini to the image callback; a second shareMini before the
     * first image arrives overwrites them, and the earlier load then sends the newer title and
     * path.
     */
    private LatteShareParam mLatteShareParam = null;
    private Bitmap mShareThumbnailBitmap = null;
    private String miniPath = "";

    /**
     * 微信授权登录的回调
     */
    private IWeChatSignInCallback mSignInCallback = null;
    /**
     * 微信分享的回调
     */
    private IWeChatShareCallback mShareCallback = null;

    /**
     * Keeps a single sign-in callback; a later call replaces the earlier one.
     */
    public LatteWeChat onSignSuccess(IWeChatSignInCallback callback) {
        this.mSignInCallback = callback;
        return this;
    }

    public IWeChatSignInCallback getSignInCallback() {
        return mSignInCallback;
    }

    /**
     * The result arrives later, through BaseWXEntryActivity.onResp, not through a return value.
     */
    public final void signIn() {
        //发送授权请求
        final SendAuth.Req req = new SendAuth.Req();
        req.scope = "snsapi_userinfo";
        // 130 random bits printed in base 32 give at most 26 characters (130 / 5), and fewer when
        // the leading digits are zero.
        final String state = new BigInteger(130, STATE_RANDOM).toString(32);
        // Stored before sendReq so the expected state is in place before any callback; a newer
        // signIn overwrites it, so an older pending response fails its check.
        authState = state;
        req.state = state;
        WXAPI.sendReq(req);
        //授权接口的回调接着去WXEntryActivity
    }

    /**
     * 分享的回调
     *
     * @param callback IWeChatShareCallback
     * @return LatteWeChat
     */
    public LatteWeChat onShareSuccess(IWeChatShareCallback callback) {
        this.mShareCallback = callback;
        return this;
    }

    public IWeChatShareCallback getShareCallback() {
        return mShareCallback;
    }

    /**
     * 分享小程序，先加载分享图片
     *
     * @param shareParam LatteShareParam
     * @param mPath      小程序页面路径
     */
    public final void shareMini(LatteShareParam shareParam, String mPath) {
        // A null parameter object makes the call do nothing: no message and no callback.
        if (shareParam == null) {
            return;
        }
        this.mLatteShareParam = shareParam;
        this.miniPath = mPath;
        //先加载图片
        final ImageView shareThumbnail = new ImageView(Latte.getApplicationContext());

        // Both caches are skipped, so each share fetches the image again, sized to 400 by 400.
        ImageLoader
                .getInstance()
                .loadImage("https://share-images.example/index_share_pk.jpg", new ImageLoaderOptions
                        .Builder()
                        .override(THUMB_SIZE_W, THUMB_SIZE_H)
                        .asBitmap()
                        .skipMemoryCache()
                        .skipDiskCacheCache()
                        .build())
                .listener(this)
                .into(shareThumbnail);
    }

    /**
     * 分享到微信的方法
     *
     * @param req SendMessageToWX.Req
     */
    public final void shareWeChat(SendMessageToWX.Req req) {
        // Sends a request built by the caller, unchanged, through the registered API object.
        WXAPI.sendReq(req);
    }

    @Override
    public boolean onLoadFailed(String model, boolean isFirstResource) {
        // The bitmap is cleared and buildMiniParamToWeChat is not called, so a failed image load
        // ends the share, unlike sendMini, which falls back to a bundled image.
        mShareThumbnailBitmap = null;
        AlertUtil.showShort("加载分享图片失败，无法分享");

        return false;
    }

    //分享图片加载完成后进行拼装
    @Override
    public boolean onResourceReady(Bitmap model, boolean isFirstResource) {
        // The field is set first because buildMiniParamToWeChat reads it right away.
        mShareThumbnailBitmap = model;
        //构建小程序
        buildMiniParamToWeChat();
        return false;
    }

    /**
     * Assembles the mini-program message from the fields set by shareMini and onResourceReady,
     * then sends it to a chat session.
     */
    private void buildMiniParamToWeChat() {
        final WXMiniProgramObject miniProgramObj = new WXMiniProgramObject();
        miniProgramObj.webpageUrl = "http://www.qq.com";
        miniProgramObj.miniprogramType = WXMiniProgramObject.MINIPTOGRAM_TYPE_RELEASE;
        miniProgramObj.userName = "YOUR_MINI_PROGRAM_ID";    // 小程序原始id
        miniProgramObj.path = miniPath;            //小程序页面路径
        final WXMediaMessage mediaMessage = new WXMediaMessage(miniProgramObj);
        final String shareTitle = mLatteShareParam.getShareTitle();
        //小程序消息title
        String title = null;
        // A null share title leaves the message title unset.
        if (shareTitle != null) {
            try {
                // A 35-character title becomes its first 30 characters plus the suffix, 33 in all;
                // 30 characters or fewer pass unchanged.
                title = shareTitle.length() > SHARE_TITLE_MAX
                        ? shareTitle.substring(0, SHARE_TITLE_MAX) + STRING_SUFFIX
                        : shareTitle;                        //小程序消息title
            } catch (Exception e) {
                System.out.println(e);
            }
            mediaMessage.title = title;
        }
        //分享的描述信息，小程序消息desc
        mediaMessage.description = "";
        // Without a loaded bitmap, a bundled drawable becomes the cover.
        if (mShareThumbnailBitmap != null) {
            final Bitmap zoomImage = ImageUtil.zoomImage(mShareThumbnailBitmap, THUMB_SIZE_W, THUMB_SIZE_H);
            final Bitmap tempBitmap = ImageUtil.cropImageToSquare(zoomImage);
            mediaMessage.thumbData = BitmapUtil.bmpToByteArray(tempBitmap, true);  // 小程序消息封面图片
            // The intermediate bitmaps are recycled only after thumbData holds their encoded
            // bytes.
            zoomImage.recycle();
            tempBitmap.recycle();
        } else {
            final Bitmap defaultThumbNail = BitmapFactory.decodeResource(Latte.getApplicationContext().getResources(),
                    R.drawable.toast_view_background);
            mediaMessage.thumbData = BitmapUtil.bmpToByteArray(defaultThumbNail, true);//小程序消息封面图片
        }
        final SendMessageToWX.Req req = new SendMessageToWX.Req();
        // The millisecond timestamp gives each request its own transaction id.
        req.transaction = "miniProgram" + System.currentTimeMillis();
        req.message = mediaMessage;
        // 目前支持会话
        req.scene = SendMessageToWX.Req.WXSceneSession;
        WXAPI.sendReq(req);
    }


    /**
     * 分享小程序
     */
    public static void sendMini(String path, String title, String description, Bitmap image) {
        // A new API object is created on each call rather than reusing the singleton's.
        IWXAPI api = WXAPIFactory.createWXAPI(Latte.getApplicationContext(), APP_ID);
        WXMiniProgramObject miniProgramObj = new WXMiniProgramObject();
        //0-正式版，1-开发版，2-体验版
        miniProgramObj.miniprogramType = WXMiniProgramObject.MINIPTOGRAM_TYPE_RELEASE;
        miniProgramObj.userName = "YOUR_MINI_PROGRAM_ID";     // 填小程序原始id
        //小程序页面路径
        miniProgramObj.path = path;
        WXMediaMessage mediaMessage = new WXMediaMessage(miniProgramObj);
        //消息title
        if (title != null) {
            // Same 30-character truncation rule as buildMiniParamToWeChat.
            try {
                mediaMessage.title = title.length() > SHARE_TITLE_MAX
                        ? title.substring(0, SHARE_TITLE_MAX) + STRING_SUFFIX
                        : title;
            } catch (Exception e) {
                System.out.println(e);
            }
        }
        //分享的描述信息（朋友圈，聊天界面描述语）
        mediaMessage.description = description;
        // A null image falls back to a bundled drawable, so this path sends even without a
        // supplied cover.
        if (image != null) {
            Bitmap zoomImage = ImageUtil.zoomImage(image, THUMB_SIZE_W, THUMB_SIZE_H);
            Bitmap thumbBmp = ImageUtil.cropImageToSquare(zoomImage);
            mediaMessage.thumbData = BitmapUtil.bmpToByteArray(thumbBmp, true);
            zoomImage.recycle();
            thumbBmp.recycle();
        } else {
            //使用默认的bitmap
            Bitmap bmp = BitmapFactory.decodeResource(Latte.getApplicationContext().getResources(), R.drawable.toast_view_background);
            mediaMessage.thumbData = BitmapUtil.bmpToByteArray(bmp, true);
        }
        SendMessageToWX.Req req = new SendMessageToWX.Req();
        req.transaction = "miniProgram" + System.currentTimeMillis();
        req.message = mediaMessage;
        //微信发送场景。0：指定分享到会话（聊天界面），Req.WXSceneSession   1：指定分享到朋友圈，Req.WXSceneTimeline   2：指定分享到收藏，Req.WXSceneFavorite
        req.scene = SendMessageToWX.Req.WXSceneSession;//目前只支持会话
        //发送请求
        api.sendReq(req);
    }
}
