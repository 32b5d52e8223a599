/*
 * Drives a share flow: a public shareUrl call stores the title, description, page address and
 * delete options in fields, gets a thumbnail bitmap either directly or by loading an image address
 * behind a loading popup, then opens the bottom share-channel dialog. The channel picked in that
 * dialog is written to sharedType, and shareToThirdPart hands the stored fields to ShareUtil for
 * WeChat or QQ, or runs the delete callback. One instance holds one share at a time, so a new
 * shareUrl call overwrites the previous fields, and shareToThirdPart clears the share data once a
 * channel has been handled.
 */
package com.module.base.share;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

import androidx.annotation.NonNull;

import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.core.BasePopupView;
import com.module.base.R;
import com.module.library.glide.ImageLoader;
import com.module.library.glide.option.BaseImageLoaderTarget;
import com.module.library.glide.option.ImageLoaderOptions;
import com.module.library.utils.AlertUtil;
import com.module.library.utils.CheckUtil;
import com.module.library.utils.ImageUtil;
import com.tencent.tauth.IUiListener;
import com.tencent.tauth.UiError;

/**
 * 描述：分享工具类
 */
public class ShareCommonUtil {
    /**
     * Built once in the constructor with outside taps and back presses disabled, so the user can't
     * close it while the thumbnail loads; it is shown before a load and dismissed when the load
     * succeeds or fails.
     */
    private final BasePopupView loadingDialog;
    private final Context mContext;
    /**
     * Passed to ShareSelectDialog to show or hide its delete button; each shareUrl call sets it,
     * and like mDeleteCallback it is not reset when a share completes.
     */
    private boolean enableDelete;
    private DeleteCallback mDeleteCallback = null;

    /**
     * Size requested when a thumbnail address is loaded; ShareUtil later resizes the bitmap to the
     * ThirdPartyAccount sizes for WeChat.
     */
    private static final int THUMB_SIZE_W = 400;
    private static final int THUMB_SIZE_H = 400;

    // 分享的标题
    private String sharedTitle;
    // 分享的图片
    private Bitmap sharedBitmap;
    // 分享的描述
    private String sharedContent;
    // 分享的地址
    private String sharedUrl;
    // 分享的图片地址
    private String shareThumbnailUrl;
    // 分享的类型
    private ShareSelectDialog.ShareType sharedType;

    private ShareDataType shareDataType;

    // 图片加载回调：加载成功后打开分享途径选择，失败时清空分享数据
    private final CustomTarget<Bitmap> loaderTarget = new CustomTarget<Bitmap>() {
        @Override
        public void onLoadStarted(Drawable placeholder) {
            super.onLoadStarted(placeholder);
            if (loadingDialog != null) {
                loadingDialog.show();
            }
        }

        @Override
        public void onResourceReady(@NonNull Bitmap bitmap, Transition<? super Bitmap> transition) {
            openSelectShareWay(bitmap);
            if (loadingDialog != null) {
                loadingDialog.dismiss();
            }
        }

        @Override
        public void onLoadCleared(Drawable placeholder) {
            if (loadingDialog != null) {
                loadingDialog.dismiss();
            }
        }

        @Override
        public void onLoadFailed(Drawable errorDrawable) {
            if (loadingDialog != null) {
                loadingDialog.dismiss();
            }
            // Clears the share fields so a failed load leaves nothing to share; shareThumbnailUrl
            // is left as it is.
            sharedTitle = null;
            sharedContent = null;
            sharedBitmap = null;
            sharedUrl = null;
            sharedType = null;
        }
    };

    /**
     * The context hosts the XPopup dialogs and is handed on to ShareUtil; QQ sharing casts it to
     * Activity, so pass an Activity whenever the QQ channel can be chosen.
     */
    public ShareCommonUtil(Context context) {
        loadingDialog = new XPopup.Builder(context)
                .dismissOnTouchOutside(false)
                .dismissOnBackPressed(false)
                .asLoading(context.getString(R.string.loading_app));
        mContext =context;
    }

    /**
     * 分享商品
     */
    public void shareGoods( Object goodsId, String type) {
        // An empty id returns before any field is touched and only shows the empty-image toast.
        if (CheckUtil.isEmpty(goodsId)) {
            AlertUtil.showShort(R.string.share_image_empty);
            return;
        }
        shareDataType=ShareDataType.GOODS_DETAIL;
        sharedTitle = "商品名称";
        sharedContent = "商品描述";
        sharedUrl = "分享的网页Url";
        loadingDialog.show();
    }

    /**
     * 分享网页
     *  @param shareDataType 分享类型
     * @param title         标题
     * @param description   描述
     * @param thumbnailUrl  图片地址
     * @param pageUrl       分享的网页地址
     * @param enableDelete  是否开启删除功能
     * @param deleteCallback  删除回调
     */
    public void shareUrl(ShareDataType shareDataType,@NonNull String title, @NonNull String description, @NonNull String thumbnailUrl, @NonNull String pageUrl, boolean enableDelete, DeleteCallback deleteCallback) {
        // All fields are written before the load starts, because the load callback opens the
        // dialog with enableDelete and the later channel handling reads the rest.
        this.shareDataType = shareDataType;
        this.sharedTitle = title;
        this.sharedContent = description;
        this.shareThumbnailUrl = thumbnailUrl;
        this.sharedUrl = pageUrl;
        this.enableDelete = enableDelete;
        this.mDeleteCallback = deleteCallback;
        // 加载缩略图
        loadThumbnailImage(thumbnailUrl);
    }

    /**
     * 分享网页
     *  @param shareDataType 分享类型
     * @param title         标题
     * @param description   描述
     * @param thumbnailBmp  缩略图
     * @param pageUrl       分享的网页地址
     * @param enableDelete  是否开启删除功能
     * @param deleteCallback  删除回调
     */
    public void shareUrl(ShareDataType shareDataType, @NonNull String title, @NonNull String description, Bitmap thumbnailBmp, @NonNull String pageUrl, boolean enableDelete, DeleteCallback deleteCallback) {
        // Unlike the address overload, this one doesn't set shareThumbnailUrl, so a QQ share from
        // here uses whatever address is left in that field, which is null unless an earlier
        // address-based share left it set.
        this.shareDataType = shareDataType;
        this.sharedTitle = title;
        this.sharedContent = description;
        this.sharedUrl = pageUrl;
        this.enableDelete = enableDelete;
        this.mDeleteCallback = deleteCallback;
        // 打开选择分享途径
        openSelectShareWay(thumbnailBmp);
    }

    /**
     * 下载缩略图
     *
     * @param imageUrl 图片地址
     */
    private void loadThumbnailImage(String imageUrl) {
        if (loadingDialog != null) {
            loadingDialog.show();
        }
        // Requests a bitmap sized THUMB_SIZE_W × THUMB_SIZE_H; the result arrives in the target
        // callbacks, so the dialog opens only after the load finishes.
        ImageLoader.getInstance().loadImage(
                imageUrl,
                new ImageLoaderOptions.Builder().asBitmap().override(THUMB_SIZE_W, THUMB_SIZE_H).skipMemoryCache().build()).into(new BaseImageLoaderTarget<Bitmap>() {
            @Override
            public void onResourceReady(@NonNull Bitmap bitmap) {
                openSelectShareWay(bitmap);
                if (loadingDialog != null) {
                    loadingDialog.dismiss();
                }
            }

            @Override
            public void onLoadFailed(Drawable errorDrawable) {
                super.onLoadFailed(errorDrawable);
                if (loadingDialog != null) {
                    loadingDialog.dismiss();
                }
                // On failure no dialog opens and the stored fields stay set; the user only sees
                // the empty-image toast.
                AlertUtil.showShort(R.string.share_image_empty);
            }
        });
    }

    /**
     * 调用自定义的分享对话框
     */
    private void openSelectShareWay(Bitmap bitmap) {
        // Stored so shareToThirdPart can pass it to WeChat later; the dialog itself only receives
        // enableDelete.
        sharedBitmap = bitmap;
        // The returned dialog isn't kept; the lambda runs only when a dialog button is tapped, so
        // closing the dialog by back or an outside tap leaves all fields set.
        ShareSelectDialog.newInstance(mContext, shareType -> {
            sharedType = shareType;
            shareToThirdPart();
        }, enableDelete);
    }

    /**
     * 分享到第三方平台
     */
    private void shareToThirdPart() {
        // Returns with the fields untouched when no channel has been recorded.
        if (sharedType == null) {
            return;
        }
        switch (sharedType) {
            case WEIXIN_FRIEND:
                ShareUtil.shareUrlToWeiXin(mContext, false, sharedBitmap, sharedUrl, sharedTitle, sharedContent);
                break;
            case WEIXIN_CIRCLE:
                ShareUtil.shareUrlToWeiXin(mContext, true, sharedBitmap, sharedUrl, sharedTitle, sharedContent);
                break;
            case QQ:
                // QQ takes an image address rather than the bitmap, so the stored thumbnail
                // address goes through ImageUtil.getFullHttpUri, and the listener reports the
                // result as a toast.
                ShareUtil.shareUrlToQQ(mContext, ImageUtil.getFullHttpUri(shareThumbnailUrl), sharedUrl, sharedTitle, sharedContent, new BaseUiListener());
                break;
            // DELETE has no break, so after the callback it falls into the no-op cases and then
            // reaches the clearing below like every other choice.
            case DELETE:
                if (mDeleteCallback != null) {
                    mDeleteCallback.delete();
                }
            case SINA_WEIBO:
            case CANCEL:
            default:
                break;
        }
        // 分享完成后清空分享数据
        sharedTitle = null;
        sharedContent = null;
        sharedBitmap = null;
        shareThumbnailUrl = null;
        sharedUrl = null;
        sharedType = null;
    }

    /**
     * Turns the QQ share result into a toast, with separate messages for success, error and
     * cancel.
     */
    private static final class BaseUiListener implements IUiListener {

        @Override
        public void onComplete(Object o) {
            AlertUtil.showShort(R.string.errcode_success);
        }

        @Override
        public void onError(UiError uiError) {
            AlertUtil.showShort(R.string.errcode_deny);
        }

        @Override
        public void onCancel() {
            AlertUtil.showShort(R.string.cancel_share);
        }

        @Override
        public void onWarning(int i) {

        }
    }

    /**
     * 删除回调
     */
    public interface DeleteCallback {
        /**
         * 删除
         */
        void delete();
    }

    /**
     * 分享类型（业务分类）
     */
    public enum ShareDataType {
        //文章
        ESSAY,
        //商品
        GOODS_DETAIL,
        //案例
        TOPIC_CASE,
        //邀请码
        INVITE,
    }

}
