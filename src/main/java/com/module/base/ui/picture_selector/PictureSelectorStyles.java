/*
 * Builds the white look used by the PictureSelector gallery screens as a PictureParameterStyle.
 * That covers the status and title bar colors, the arrow and back icons, the checkbox and number
 * badge drawables, the preview and complete text colors, and the original-image toggle. The value
 * comes from one static factory method and holds no state between calls.
 */
package com.module.base.ui.picture_selector;

import android.graphics.Color;

import com.luck.picture.lib.style.PictureParameterStyle;
import com.module.base.R;

/**
 * PictureSelector 样式
 *
 */
public class PictureSelectorStyles {

    /**
     * Each call creates a new style object and fills it field by field. A caller can therefore
     * change the returned style without affecting anyone else who calls this method. The
     * number-badge drawable comes from the library module's resources, while the other drawables
     * and mipmaps come from this module's R.
     */
    public static PictureParameterStyle getPictureWhiteStyle() {

        PictureParameterStyle pictureParameterStyle = new PictureParameterStyle();
        // 是否改变状态栏字体颜色(黑白切换)
        pictureParameterStyle.isChangeStatusBarFontColor = true;
        // 是否开启右下角已完成(0/9)样式
        pictureParameterStyle.isOpenCompletedNumStyle = true;
        // 是否开启类似QQ相册带数字选择风格
        pictureParameterStyle.isOpenCheckNumStyle = false;
        // 状态栏背景色
        pictureParameterStyle.pictureStatusBarColor = Color.parseColor("#FFFFFF");
        // 导航栏背景色
        pictureParameterStyle.pictureNavBarColor = Color.parseColor("#000000");
        // 标题栏背景色
        pictureParameterStyle.pictureTitleBarBackgroundColor = Color.parseColor("#FFFFFF");
        // 标题栏右侧上拉箭头
        pictureParameterStyle.pictureTitleUpResId = R.mipmap.icon_blue_arrow_up;
        // 标题栏右侧下拉箭头
        pictureParameterStyle.pictureTitleDownResId = R.mipmap.icon_blue_arrow_down;
        // 文件夹列表选中标记
        pictureParameterStyle.pictureFolderCheckedDotStyle = R.drawable.picture_orange_oval;
        // 相册返回箭头
        pictureParameterStyle.pictureLeftBackIcon = R.mipmap.icon_arrow_back;
        // 标题栏字体颜色
        pictureParameterStyle.pictureTitleTextColor = Color.parseColor("#303132");
        // 相册右侧按钮字体颜色
        pictureParameterStyle.pictureRightDefaultTextColor = Color.parseColor("#303132");
        // 图片列表右下选中按钮样式
        pictureParameterStyle.pictureCheckedStyle = R.drawable.picture_checkbox_button_selector;
        // 相册列表底部背景色
        pictureParameterStyle.pictureBottomBgColor = Color.parseColor("#FAFAFA");
        // 选中图片数量底色
        pictureParameterStyle.pictureCheckNumBgStyle = com.module.library.R.drawable.picture_num_oval;
        // 图片预览文字颜色
        pictureParameterStyle.picturePreviewTextColor = Color.parseColor("#2E7FFF");
        // 图片不可预览文字颜色
        pictureParameterStyle.pictureUnPreviewTextColor = Color.parseColor("#9b9b9b");
        // 图片完成文字颜色
        pictureParameterStyle.pictureCompleteTextColor = Color.parseColor("#2E7FFF");
        // 图片未完成文字颜色
        pictureParameterStyle.pictureUnCompleteTextColor = Color.parseColor("#9b9b9b");
        // 预览界面底部背景色
        pictureParameterStyle.picturePreviewBottomBgColor = Color.parseColor("#FFFFFF");
        // 原图按钮勾选样式
        pictureParameterStyle.pictureOriginalControlStyle = R.drawable.picture_original_button;
        // 原图文字颜色
        pictureParameterStyle.pictureOriginalFontColor = Color.parseColor("#A6000000");
        // 外部预览界面删除按钮样式
        pictureParameterStyle.pictureExternalPreviewDeleteStyle = R.drawable.picture_icon_black_delete;
        // 外部预览界面是否可以删除图片
        pictureParameterStyle.pictureExternalPreviewGonePreviewDelete = false;
        // With isOpenCheckNumStyle off, selections appear as the checkbox drawable and not as
        // numbered badges. isOpenCompletedNumStyle on adds the count to the done button.
        return pictureParameterStyle;
    }
}
