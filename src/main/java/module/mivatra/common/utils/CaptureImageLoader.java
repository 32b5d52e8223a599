/*
 * Binds an image path to an ImageView. A null path shows a bundled placeholder; any other path is
 * expanded by ImageUtil.getFullHttpUri and loaded through the shared ImageLoader, with a loading
 * option chosen per kind of image.
 */
package module.mivatra.common.utils;

import android.widget.ImageView;

import com.module.library.glide.ImageLoader;
import com.module.library.glide.option.LoaderOptions;
import com.module.library.utils.ImageUtil;

import module.mivatra.common.R;

public class CaptureImageLoader {

    /**
     * Throwing here blocks instantiation even through reflection, since every member is static.
     */
    private CaptureImageLoader() {
        throw new RuntimeException("you can`t new instance CaptureImageLoader");
    }

    public static void displayUserCapture(String path, ImageView imageView) {

        // Only null falls back to the placeholder; an empty string is still sent to the loader.
        if (path == null) {
            imageView.setImageResource(R.mipmap.default_head);
        } else {
            String fullHttpUri = ImageUtil.getFullHttpUri(path);
            ImageLoader.getInstance().loadImage(fullHttpUri, LoaderOptions.OPTION_AVATAR).into(imageView);
        }

    }

    /**
     * Uses the same placeholder and loading option as displayShopCapture.
     */
    public static void displayNormalCapture(String path, ImageView imageView) {

        if (path == null) {
            imageView.setImageResource(R.mipmap.shop_placeholder);
        } else {
            String fullHttpUri = ImageUtil.getFullHttpUri(path);
            ImageLoader.getInstance().loadImage(fullHttpUri, LoaderOptions.OPTION_BASIC).into(imageView);
        }

    }

    public static void displayShopCapture(String path, ImageView imageView) {

        if (path == null) {
            imageView.setImageResource(R.mipmap.shop_placeholder);
        } else {
            String fullHttpUri = ImageUtil.getFullHttpUri(path);
            ImageLoader.getInstance().loadImage(fullHttpUri, LoaderOptions.OPTION_BASIC).into(imageView);
        }

    }

    /**
     * Shows the shop placeholder for null and loads with the thumbnail preset.
     */
    public static void displayThumbnailCapture(String path, ImageView imageView) {

        if (path == null) {
            imageView.setImageResource(R.mipmap.shop_placeholder);
        } else {
            String fullHttpUri = ImageUtil.getFullHttpUri(path);
            ImageLoader.getInstance().loadImage(fullHttpUri, LoaderOptions.OPTION_THUMBNAIL_).into(imageView);
        }



    }


}
