/*
 * Base activity that gives subclasses a loading dialog, a status layout with empty and error
 * states, event posting, a login gate, camera and gallery image picking, keyboard and full-screen
 * helpers, and picker theme builders. onCreate creates the dialog and registers the activity with
 * AppManagerUtil, and onDestroy hides the dialog and unregisters it. popLoading therefore needs
 * onCreate to have run, and getStatusView needs an earlier bindStatusView call. Clicks on the
 * status views and picker results are passed to open hook methods that subclasses override; their
 * default bodies do nothing.
 */
package com.module.base.ui

import android.content.Context
import android.content.pm.ActivityInfo
import android.graphics.Color
import android.os.Bundle
import android.os.Environment
import android.util.Log
import android.view.View
import android.view.WindowManager
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import com.alibaba.android.arouter.launcher.ARouter
import com.jeremyliao.liveeventbus.LiveEventBus
import com.luck.picture.lib.PictureSelector
import com.luck.picture.lib.config.PictureConfig
import com.luck.picture.lib.config.PictureMimeType
import com.luck.picture.lib.entity.LocalMedia
import com.luck.picture.lib.listener.OnResultCallbackListener
import com.luck.picture.lib.style.PictureCropParameterStyle
import com.luck.picture.lib.style.PictureParameterStyle
import com.luck.picture.lib.style.PictureWindowAnimationStyle
import com.luck.picture.lib.tools.SdkVersionUtils
import com.module.base.R
import com.module.base.account.AccountManager
import com.module.base.app.AppManagerUtil
import com.module.base.dialog.loading.LoadingDialog
import com.module.base.umeng.UmengUtils
import com.module.library.picture.GlideCacheEngine
import com.module.library.picture.GlideEngine
import com.module.library.utils.AlertUtil
import com.module.library.utils.CheckUtil
import com.module.library.utils.JsonUtil
import com.module.status.OnStatusChildClickListener
import com.module.status.StatusLayoutManager

/**
 * 基类-Activity
 */
open class BaseMobileActivity : AppCompatActivity() {

    /** 加载中的提示框 */
    private var mLoadingDialog: LoadingDialog? = null

    /** 加载状态的管理器 */
    private var mLoadStatusManager: StatusLayoutManager? = null

    /**
     * The dialog is created here so that the popLoading overloads can reach it from any later
     * lifecycle point; registering with AppManagerUtil is what lets onExitApplication finish this
     * screen along with the others.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mLoadingDialog = LoadingDialog(this)
        AppManagerUtil.getInstance().addActivity(this)
    }

    /**
     * 提醒网络问题
     */
    protected fun alertNetwork() {
        // Delegates entirely to AlertUtil, so the no-network message looks the same on every
        // screen.
        AlertUtil.alertNoNetwork()
    }

    /**
     * 加载时的提示框
     */
    protected fun popLoading() {
        // The three popLoading overloads form a chain: the no-argument form uses the default
        // loading string, the resource form resolves its id, and both end in the CharSequence
        // form.
        popLoading(resources.getString(R.string.loading_app))
    }

    /**
     * 加载时的提示框
     * @param msgRes 提示语ID
     */
    protected fun popLoading(@StringRes msgRes: Int) {
        popLoading(resources.getString(msgRes))
    }

    /**
     * 加载时的提示框
     * @param message 提示语
     */
    protected fun popLoading(message: CharSequence) {
        // The !! assertion throws if this is called before onCreate has created the dialog.
        mLoadingDialog!!.popupDialog(message)
    }

    protected fun publishPopProgress(message: CharSequence) {
        // Unlike popLoading, this uses a safe call, so it quietly does nothing if the dialog does
        // not exist yet.
        mLoadingDialog?.popupProgress(message)
    }

    /**
     * 隐藏加载时的提示框
     */
    protected fun hideLoading() {
        // Also a safe call, so hiding is a no-op before onCreate; it is also called again from
        // onDestroy.
        mLoadingDialog?.hideDialog()
    }


    /**
     * 绑定加载状态的view
     * @param bindView
     */
    protected fun bindStatusView(bindView: View) {
        // Passing -1 and null makes the full overload fall back to the default empty image and the
        // default empty text.
        bindStatusView(bindView, -1, null)
    }

    /**
     * 绑定加载状态的view
     * @param bindView
     * @param emptyImage 空的图片
     * @param emptyText 空的文案
     */
    protected fun bindStatusView(bindView: View, @DrawableRes emptyImage: Int, emptyText: String?) {
        // The empty-state button is hidden here and given no label of its own.
        bindStatusView(bindView, emptyImage, emptyText, false, null)
    }

    /**
     * 绑定加载状态的view
     * @param bindView
     * @param emptyImage 空的图片
     * @param emptyText 空的文案
     * @param showEmptyButton 是否显示按钮，不限制尺寸.默认false
     * @param emptyBtnString 按钮的文案
     */
    protected fun bindStatusView(
        bindView: View,
        @DrawableRes emptyImage: Int,
        emptyText: String?,
        showEmptyButton: Boolean,
        emptyBtnString: String?
    ) {
        // Each call builds a new manager for the given view, and the previous one is dropped.
        if (mLoadStatusManager != null) {
            mLoadStatusManager = null
        }
        val builder = StatusLayoutManager.Builder(bindView)
        builder.setDefaultEmptyClickViewVisible(showEmptyButton) //是否显示空图的按钮
        builder.setDefaultErrorClickViewVisible(true) //是否显示出错的按钮
        // -1 is the sentinel for "no image given": bindStatusView(view) ends here with -1 and so
        // shows R.drawable.status_empty_default.
        builder.setDefaultEmptyImg(if (emptyImage == -1) R.drawable.status_empty_default else emptyImage) //空图
        // CheckUtil.isEmpty decides the fallback, so both null and an empty string show the
        // default empty-state text.
        builder.setDefaultEmptyText(if (CheckUtil.isEmpty(emptyText)) resources.getString(R.string.status_layout_manager_empty) else emptyText) //空图文字描述
        builder.setDefaultEmptyClickViewText(if (CheckUtil.isEmpty(emptyBtnString)) resources.getString(R.string.status_layout_manager_empty) else emptyBtnString) //空图按钮文字描述
        // Empty and error clicks go to the overridable onEmptyClick and onErrorClick hooks, so a
        // subclass reloads by overriding them; custom child clicks are ignored.
        builder.setOnStatusChildClickListener(object: OnStatusChildClickListener {
            override fun onEmptyChildClick(view: View?) {
                this@BaseMobileActivity.onEmptyClick()
            }
            override fun onErrorChildClick(view: View?) {
                this@BaseMobileActivity.onErrorClick()
            }
            override fun onCustomerChildClick(view: View?) {

            }
        })
        // The built manager is kept in a field so that getStatusView can later switch the states
        // of the bound view.
        mLoadStatusManager = builder.build()
    }

    /**
     * 获取加载状态管理器
     */
    protected fun getStatusView(): StatusLayoutManager {
        // Throws if bindStatusView has not been called on this activity yet.
        return mLoadStatusManager!!
    }

    /**
     * 反馈一个事件
     * @param eventKey
     * @param eventValue
     */
    protected open fun publishEvent(eventKey:String, eventValue: String) {
        // Posts the string on the LiveEventBus channel named by eventKey, and observers of that
        // key with type String receive it; subclasses may override this to change how events are
        // sent.
        LiveEventBus.get<String>(eventKey).post(eventValue)
    }

    /**
     * 绑定eventbus
     */
    protected open fun bindEventBus() {}

    /**
     * 空状态 -- 点击空状态视图时的处理
     */
    protected open fun onEmptyClick() {}

    /**
     * 出错状态 -- 点击出错视图时的处理
     */
    protected open fun onErrorClick() {}

    /**
     * 检测是否登录
     * @return
     */
    protected open fun checkLogin(): Boolean {
        // Returns true at once when logged in. Otherwise it opens the ARouter route
        // /mine/LoginActivity and returns false, so the caller should stop the guarded action.
        if (AccountManager.isLogin()) {
            return true
        }
        ARouter.getInstance().build("/mine/LoginActivity").navigation()
        return false
    }

    override fun onResume() {
        super.onResume()
        // Paired with the onPause call below so that Umeng sees a matching resume and pause for
        // each visible period of this activity.
        UmengUtils.onResumeToActivity(this)
    }

    override fun onPause() {
        super.onPause()
        // Must stay balanced with onResumeToActivity in onResume.
        UmengUtils.onPauseToActivity(this)
    }

    /**
     * 相机之后的处理
     * @param cameraImageUrl 本地图片链接
     */
    protected open fun onCameraResult(cameraImageUrl: String?) {}

    /**调用相机之后的处理**/
    protected open fun onCameraCropResult(cameraImageUrl: String?){}

    /**
     * 相册之后的处理
     * @param galleryImageUrl 本地图片链接
     */
    protected open fun onGalleryResult(galleryImageUrl: String?) {}

    /** 从相机中选择图片 **/
    protected open fun fromCamera(isCrop:Boolean) {
        //进入相机拍照
        PictureSelector.create(this)
            .openCamera(PictureMimeType.ofImage())
            .imageEngine(GlideEngine.createGlideEngine())
            .setPictureCropStyle(getPictureCropStyle())
            .isUseCustomCamera(false)
            .closeAndroidQChangeWH(true)
            .closeAndroidQChangeVideoWH(!SdkVersionUtils.checkedAndroid_Q())
            .loadCacheResourcesCallback(GlideCacheEngine.createCacheEngine())  //Glide加载配置 建议项目中使用单例模式管理 创建一个即可,多处调用
            .isEnableCrop(isCrop)
            .isCompress(true)                   //是否压缩
            .compressQuality(60)                   //图片压缩后输出质量0~100
            .glideOverride(160, 160)          //图片载入期望的宽高 如果小于原图才有效
            .withAspectRatio(1, 1)          //裁剪比例
            .hideBottomControls(true)          //隐藏uCrop工具栏
            .freeStyleCropEnabled(false)         //裁剪框是否可拖拽
            .circleDimmedLayer(false)           //是否圆形裁剪
            .showCropFrame(true)                //是否显示裁剪矩形边框 圆形裁剪时建议设为false
            .showCropGrid(true)            //是否显示裁剪矩形网格 圆形裁剪时建议设为false
            .isOpenClickSound(true)                 //是否开启点击声音
            .scaleEnabled(true)                     //裁剪时是否可以缩放
            .rotateEnabled(false)                   //裁剪是否可旋转图片
            .cutOutQuality(90)                      //裁剪输出质量
            .minimumCompressSize(100)               //小于最小压缩值（kb）的图片不会被压缩
            .forResult(object : OnResultCallbackListener<LocalMedia> {
                // Only the first item is used, since the camera returns one shot. A cropped result
                // reports cutPath through onCameraCropResult; otherwise the raw path goes to
                // onCameraResult.
                override fun onResult(result: List<LocalMedia?>) {
                    if(!CheckUtil.isEmpty(result)) {
                        // The element is asserted non-null because the callback's list type allows
                        // null items.
                        val media = result[0]!!
                        if(media.isCut) {
                            onCameraCropResult(media.cutPath)
                        } else {
                            onCameraResult(media.path)
                        }
                    }
                }
                // Cancelling only writes a log line; no hook is called, so subclasses are not told
                // about it.
                override fun onCancel() {
                    Log.i("TAG", "--picture cancel--")
                }
            })
    }

    /** 从图库中选择图片 **/
    protected open fun fromGallery(isCrop:Boolean) {
        // Opens the image gallery in single-select mode with direct return, so one tap finishes
        // the picker. Crop, 1:1 ratio and quality settings match fromCamera, but the theme comes
        // from getPictureWhiteStyle and the in-gallery camera button is hidden.
        PictureSelector.create(this)
            .openGallery(PictureMimeType.ofImage())
            .imageEngine(GlideEngine.createGlideEngine())// 外部传入图片加载引擎，必传项
            .loadCacheResourcesCallback(GlideCacheEngine.createCacheEngine())  //Glide加载配置 建议项目中使用单例模式管理 创建一个即可,多处调用
            .isWeChatStyle(false)//是否开启微信图片选择风格
            .isUseCustomCamera(false)//是否使用自定义相机样式
            .isPageStrategy(true)//是否开启分页策略
            .isAndroidQTransform(SdkVersionUtils.checkedAndroid_Q())  // 裁剪后是否进行 Android Q 相册兼容
            .setPictureStyle(getPictureWhiteStyle())//动态自定义相册主题
            .imageSpanCount(4)//每行显示个数 int
            .setPictureCropStyle(getPictureCropStyle()) //动态自定义裁剪主题
            .setPictureWindowAnimationStyle(PictureWindowAnimationStyle())//相册启动退出动画
            .setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED)//Activity Orientation
            .isOriginalImageControl(true)//是否显示原图控制按钮
            .selectionMode(PictureConfig.SINGLE)//多选 or 单选
            .isSingleDirectReturn(true)//单选模式下是否直接返回
            .isPreviewImage(true)// 是否可预览图片
            .isCamera(false)//是否显示拍照按钮
            .isEnableCrop(isCrop)//是否裁剪
            .synOrAsy(true)//同步或异步true
            .withAspectRatio(1, 1)//裁剪比例
            .hideBottomControls(true)//隐藏uCrop工具栏
            .isGif(false)
            .freeStyleCropEnabled(false)//裁剪框是否可拖拽
            .circleDimmedLayer(false)//是否圆形裁剪
            .showCropFrame(true)//是否显示裁剪矩形边框 圆形裁剪时建议设为false
            .showCropGrid(true)//是否显示裁剪矩形网格 圆形裁剪时建议设为false
            .isOpenClickSound(false)//是否开启点击声音
            .cutOutQuality(90)//裁剪输出质量
            .minimumCompressSize(100)//小于100kb的图片不压缩
            .scaleEnabled(true)//裁剪是否可放大缩小图片
            .rotateEnabled(false)//裁剪是否可旋转图片
            .forResult(object : OnResultCallbackListener<LocalMedia> {
                override fun onResult(result: List<LocalMedia>) {
                    // result Callback
                    if(!CheckUtil.isEmpty(result)) {
                        val media = result[0]
                        // Logs the whole selected media item as JSON, which shows its path and
                        // crop fields when debugging.
                        Log.i("TAG", "OnResultCallbackListener==" + JsonUtil.toJson(media))
                        if(media.isCut) {
                            // A cropped gallery image is reported through onCameraCropResult, the
                            // same hook used for a cropped camera photo, so one override handles
                            // crops from both sources.
                            onCameraCropResult(media.cutPath)
                        } else {
                            onGalleryResult(media.path)
                        }
                    }
                }
                override fun onCancel() {
                    Log.i("TAG", "--picture cancel--")
                }
            })
    }

    //*******************键盘处理************************88******//
    /**
     * 隐藏虚拟键盘
     */
    protected fun hideSoftKeyboard() {
        // Uses the window token of the focused view; if nothing has focus, no call is made and the
        // keyboard state is left as it is.
        val inputMethodManager = getSystemService(INPUT_METHOD_SERVICE) as InputMethodManager
        if (currentFocus != null)
            inputMethodManager.hideSoftInputFromWindow(currentFocus!!.windowToken, 0)
    }

    /**
     * 显示软键盘
     * @param editText
     */
    protected fun showSoftKeyboard(editText: EditText) {
        // The field is made focusable and given focus first, because the input method shows the
        // keyboard only for the view that has focus.
        editText.isFocusable = true
        editText.isFocusableInTouchMode = true
        editText.requestFocus()
        val imm = editText.context
            .getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        imm.showSoftInput(editText, 0)
    }


    /********************window处理**************/
    protected fun setFullScreen(fullScreen: Boolean) {
        // true sets FLAG_FULLSCREEN through the window attributes and adds FLAG_LAYOUT_NO_LIMITS;
        // false removes both, so calling it twice with the same argument changes nothing.
        if (fullScreen) {
            //隐藏状态栏
            val params = window.attributes
            params.flags = params.flags or WindowManager.LayoutParams.FLAG_FULLSCREEN
            window.attributes = params
            window.addFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS)//允许窗口延伸到屏幕之外
        } else {
            //显示状态栏
            val params = window.attributes
            // AND with the inverted flag clears only the full-screen bit: if flags held FULLSCREEN
            // together with other bits, only those other bits remain.
            params.flags = params.flags and WindowManager.LayoutParams.FLAG_FULLSCREEN.inv()
            window.attributes = params
            window.clearFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS)
        }
    }

    /**
     * 判断sdcard是否挂载
     */
    protected fun hasSdcard(): Boolean {
        // True only when the storage state equals MEDIA_MOUNTED, so a read-only mounted card
        // counts as not mounted.
        return Environment.MEDIA_MOUNTED == Environment.getExternalStorageState()
    }

    override fun onDestroy() {
        super.onDestroy()
        // The dialog is hidden before the activity is removed, so it is not left showing on a
        // destroyed window; unregistering then takes this activity out of the list that
        // finishAllActivity walks.
        mLoadingDialog?.hideDialog()
        AppManagerUtil.getInstance().finishActivity(this)
    }

    protected fun onExitApplication() {
        // Finishes every activity still registered with AppManagerUtil, which covers each one
        // created through this base class and not yet destroyed.
        AppManagerUtil.getInstance().finishAllActivity()
    }

    /**
     * 白色相册主题样式
     */
    protected fun getPictureWhiteStyle(): PictureParameterStyle {
        // Builds the white gallery theme that fromGallery passes to setPictureStyle, with a white
        // status bar and title bar, a black navigation bar, and blue preview and complete text
        // colors.
        val whiteStyle = PictureParameterStyle()
        whiteStyle.isChangeStatusBarFontColor = true
        whiteStyle.isOpenCompletedNumStyle = true
        whiteStyle.isOpenCheckNumStyle = false
        whiteStyle.pictureStatusBarColor = Color.parseColor("#FFFFFF")
        whiteStyle.pictureNavBarColor = Color.parseColor("#000000")
        whiteStyle.pictureTitleBarBackgroundColor = Color.parseColor("#FFFFFF")
        whiteStyle.pictureTitleUpResId = R.mipmap.icon_blue_arrow_up
        whiteStyle.pictureTitleDownResId = R.mipmap.icon_blue_arrow_down
        whiteStyle.pictureFolderCheckedDotStyle = R.drawable.picture_orange_oval
        whiteStyle.pictureLeftBackIcon = R.mipmap.icon_arrow_back
        whiteStyle.pictureTitleTextColor = ContextCompat.getColor(this, R.color.color_black_303132)
        whiteStyle.pictureRightDefaultTextColor = ContextCompat.getColor(this,R.color.color_black_303233)
        whiteStyle.pictureCheckedStyle = R.drawable.picture_checkbox_button_selector
        whiteStyle.pictureBottomBgColor = ContextCompat.getColor(this, R.color.picture_color_fa)
        whiteStyle.pictureCheckNumBgStyle = R.drawable.picture_num_oval
        whiteStyle.picturePreviewTextColor = ContextCompat.getColor(this,R.color.color_blue_2E7F)// 预览颜色
        whiteStyle.pictureUnPreviewTextColor = ContextCompat.getColor(this, R.color.picture_color_9b) // 不可预览颜色
        whiteStyle.pictureCompleteTextColor = ContextCompat.getColor(this, R.color.color_blue_2E7F)
        whiteStyle.pictureUnCompleteTextColor = ContextCompat.getColor(this, R.color.picture_color_9b)
        whiteStyle.picturePreviewBottomBgColor = ContextCompat.getColor(this, R.color.picture_color_white)
        whiteStyle.pictureOriginalControlStyle = R.drawable.picture_original_button
        whiteStyle.pictureOriginalFontColor = ContextCompat.getColor(this,R.color.black_65)
        whiteStyle.pictureExternalPreviewDeleteStyle = R.drawable.picture_icon_black_delete
        whiteStyle.pictureExternalPreviewGonePreviewDelete = false
        return whiteStyle
    }

    /**
     * 裁减工具条
     * @return
     */
    protected fun getPictureCropStyle(): PictureCropParameterStyle {
        // Shared by both pickers for the crop screen: two white colours, a black text colour and a
        // true flag, passed in the order the library constructor takes them.
        return PictureCropParameterStyle(
            ContextCompat.getColor(this, R.color.white),
            ContextCompat.getColor(this, R.color.white),
            ContextCompat.getColor(this, R.color.color_black_303132),
            true
        )
    }

    /**
     * 界面跳转动画
     * @return
     */
    protected fun getPictureAnimation(): PictureWindowAnimationStyle {
        // Builds a window animation that slides up on entry and down on exit, using the two
        // picture_anim resources.
        val mWindowAnimationStyle = PictureWindowAnimationStyle()
        mWindowAnimationStyle.ofAllAnimation(
            R.anim.picture_anim_up_in,
            R.anim.picture_anim_down_out
        )
        return mWindowAnimationStyle
    }
}
