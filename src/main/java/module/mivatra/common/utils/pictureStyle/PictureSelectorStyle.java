/*
 * Builds the theme for the image picker that ActionPhotoRecycleView opens. Each call creates a new
 * PictureParameterStyle and fills its fields in three ways: fixed colours parsed from hex strings,
 * colours from app resources resolved through the given context, and icons and drawables stored as
 * raw resource ids. There is no shared state, so the method can be called any number of times and
 * in any order.
 */
package module.mivatra.common.utils.pictureStyle;

import android.content.Context;
import android.graphics.Color;

import androidx.core.content.ContextCompat;

import com.luck.picture.lib.style.PictureParameterStyle;

import module.mivatra.common.R;

public class PictureSelectorStyle {

    /**
     * The context is used only by ContextCompat.getColor to resolve colour resources, so it must
     * not be null. The drawable and mipmap fields keep their resource ids unresolved here. Turning
     * on the completed-count style while turning off the numbered check style means the picker
     * shows a running "selected/max" total on its done button rather than a number on each checked
     * thumbnail.
     */
    public static PictureParameterStyle getPictureParameterStyle(Context context) {
        // 相册主题
        PictureParameterStyle pictureParameterStyle = new PictureParameterStyle();
        // 是否改变状态栏字体颜色(黑白切换)
        pictureParameterStyle.isChangeStatusBarFontColor = true;
        // 是否开启右下角已完成(0/18)风格
        pictureParameterStyle.isOpenCompletedNumStyle = true;
        // 是否开启类似QQ相册带数字选择风格
        pictureParameterStyle.isOpenCheckNumStyle = false;
        // 状态栏背景色
        pictureParameterStyle.pictureStatusBarColor = Color.parseColor("#FFFFFF");
        // 导航栏背景色
        pictureParameterStyle.pictureNavBarColor = Color.parseColor("#000000");
        // 相册列表标题栏背景色
        pictureParameterStyle.pictureTitleBarBackgroundColor = Color.parseColor("#FFFFFF");
        // 相册列表标题栏右侧上拉箭头
        pictureParameterStyle.pictureTitleUpResId = R.mipmap.icon_blue_arrow_up;
        // 相册列表标题栏右侧下拉箭头
        pictureParameterStyle.pictureTitleDownResId = R.mipmap.icon_blue_arrow_down;
        // 相册文件夹列表选中图标样式
        pictureParameterStyle.pictureFolderCheckedDotStyle = R.drawable.picture_orange_oval;
        // 相册返回箭头
        pictureParameterStyle.pictureLeftBackIcon = R.mipmap.icon_arrow_back;
        // 标题文字颜色
        pictureParameterStyle.pictureTitleTextColor = ContextCompat.getColor(context, R.color.color_black_303132);
        // 相册右侧按钮文字默认颜色
         pictureParameterStyle.pictureRightDefaultTextColor = ContextCompat.getColor(context, R.color.color_black_303233);
        // 图片列表勾选样式
        pictureParameterStyle.pictureCheckedStyle = R.drawable.picture_checkbox_button_selector;
        // 相册列表底部背景色
        pictureParameterStyle.pictureBottomBgColor = ContextCompat.getColor(context, R.color.picture_color_fa);
        // 已选数量圆点背景样式
        pictureParameterStyle.pictureCheckNumBgStyle = R.drawable.picture_num_oval;
        // 相册列表底下预览文字色
        pictureParameterStyle.picturePreviewTextColor = ContextCompat.getColor(context, R.color.color_blue_2E7F);
        // 相册列表底下不可预览文字色
        pictureParameterStyle.pictureUnPreviewTextColor = ContextCompat.getColor(context, R.color.picture_color_9b);
        // 相册列表已完成色
        pictureParameterStyle.pictureCompleteTextColor = ContextCompat.getColor(context, R.color.color_blue_2E7F);
        // 相册列表未完成文字色
        pictureParameterStyle.pictureUnCompleteTextColor = ContextCompat.getColor(context, R.color.picture_color_9b);
        // 预览界面底部背景色
        pictureParameterStyle.picturePreviewBottomBgColor = ContextCompat.getColor(context, R.color.picture_color_white);
        // 原图按钮勾选样式
        pictureParameterStyle.pictureOriginalControlStyle = R.drawable.picture_original_button;
        // 原图文字颜色
        pictureParameterStyle.pictureOriginalFontColor = ContextCompat.getColor(context, R.color.black_65);
        // 外部预览界面删除按钮样式
         pictureParameterStyle.pictureExternalPreviewDeleteStyle = R.drawable.picture_icon_black_delete;
        // 外部预览界面是否显示删除按钮
         pictureParameterStyle.pictureExternalPreviewGonePreviewDelete = false;
        // A fresh object comes back on every call, so a caller can change fields on it without
        // affecting any other picker that was opened earlier.
        return pictureParameterStyle;
    }
}
