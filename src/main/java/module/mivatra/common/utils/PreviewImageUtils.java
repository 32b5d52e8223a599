/*
 * Opens PictureSelector's full-screen external preview for a set of image paths, from either an
 * Activity or a Fragment and from either a List or an array. Each overload wraps every path, in
 * order, in a LocalMedia that carries only the path. It then opens the preview at index
 * currentNumber with the same theme, a hidden download button and the Glide image engine. The four
 * bodies differ only in the host passed to PictureSelector.create and in how the paths are
 * iterated.
 */
package module.mivatra.common.utils;

import android.app.Activity;

import androidx.fragment.app.Fragment;

import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;
import com.module.library.picture.GlideEngine;

import java.util.ArrayList;
import java.util.List;

import module.mivatra.common.R;

public class PreviewImageUtils {

    /**
     * currentNumber is a position in listData, so it should lie between 0 and size − 1. The paths
     * are passed as they are, with no URL expansion.
     */
    public static void skipToBigPic(Activity activity, int currentNumber, List<String> listData) {
        ArrayList<LocalMedia> localMedia = new ArrayList<>();
        for (int i = 0; i < listData.size(); i++) {
            LocalMedia localMedia1 = new LocalMedia();
            localMedia1.setPath(listData.get(i));
            localMedia.add(localMedia1);
        }

        PictureSelector.create(activity)
                .themeStyle(R.style.picture_default_style)//设置主题样式
                .isNotPreviewDownload(true)//预览无视频图片上不展示下载
                .imageEngine(GlideEngine.createGlideEngine())
                .openExternalPreview(currentNumber, localMedia);
    }

    public static void skipToBigPic(Activity activity, int currentNumber, String[] listData) {
        ArrayList<LocalMedia> localMedia = new ArrayList<>();
        // A null array throws NullPointerException at the loop, before any preview opens.
        for (int i = 0; i < listData.length; i++) {
            LocalMedia localMedia1 = new LocalMedia();
            localMedia1.setPath(listData[i]);
            localMedia.add(localMedia1);
        }

        PictureSelector.create(activity)
                .themeStyle(R.style.picture_default_style)//设置主题样式
                .isNotPreviewDownload(true)//预览无视频图片上不展示下载
                .imageEngine(GlideEngine.createGlideEngine())
                .openExternalPreview(currentNumber, localMedia);
    }


    /**
     * Fragment hosts go through PictureSelector.create(Fragment); otherwise this matches the
     * Activity List overload.
     */
    public static void skipToBigPic(Fragment fragment, int currentNumber, List<String> listData) {
        ArrayList<LocalMedia> localMedia = new ArrayList<>();
        for (int i = 0; i < listData.size(); i++) {
            LocalMedia localMedia1 = new LocalMedia();
            localMedia1.setPath(listData.get(i));
            localMedia.add(localMedia1);
        }

        PictureSelector.create(fragment)
                .themeStyle(R.style.picture_default_style)//设置主题样式
                .isNotPreviewDownload(true)//预览无视频图片上不展示下载
                .imageEngine(GlideEngine.createGlideEngine())
                .openExternalPreview(currentNumber, localMedia);
    }

    public static void skipToBigPic(Fragment fragment, int currentNumber, String[] listData) {
        ArrayList<LocalMedia> localMedia = new ArrayList<>();
        for (int i = 0; i < listData.length; i++) {
            LocalMedia localMedia1 = new LocalMedia();
            localMedia1.setPath(listData[i]);
            localMedia.add(localMedia1);
        }

        PictureSelector.create(fragment)
                .themeStyle(R.style.picture_default_style)//设置主题样式
                .isNotPreviewDownload(true)//预览无视频图片上不展示下载
                .imageEngine(GlideEngine.createGlideEngine())
                .openExternalPreview(currentNumber, localMedia);
    }






}
