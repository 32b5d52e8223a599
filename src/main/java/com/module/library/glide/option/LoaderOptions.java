/*
 * Prebuilt, shared ImageLoaderOptions constants used by the image loader. They are mutable
 * instances shared by every caller, so a change made through a getter such as getOverridePoint
 * affects all requests that use that constant.
 */
package com.module.library.glide.option;

import com.module.library.R;

/**
 * The shared option sets of ImageLoader.
 */
public final class LoaderOptions {
    /**
     * The same placeholder shows both while loading and on error.
     */
    public static final ImageLoaderOptions OPTION_BASIC = new ImageLoaderOptions.Builder()
            .placeholder(R.drawable.library_image_placeholder).error(R.drawable.library_image_placeholder).build();
    /**
     * Avatar placeholder on load and error, with a circle crop.
     */
    public static final ImageLoaderOptions OPTION_AVATAR = new ImageLoaderOptions.Builder()
            .placeholder(R.drawable.library_avatar_placeholder).error(R.drawable.library_avatar_placeholder).circle().build();
    /** List covers: a tenth-size copy shows first. */
    public static final ImageLoaderOptions OPTION_THUMBNAIL_ = new ImageLoaderOptions.Builder()
            .placeholder(R.drawable.library_image_placeholder).error(R.drawable.library_image_placeholder)
            .centerCrop().thumbnail(0.1f).crossFade().build();
    /**
     * Cross-fade without any crop.
     */
    public static final ImageLoaderOptions OPTION_BIG_IMAGE = new ImageLoaderOptions.Builder()
            .placeholder(R.drawable.library_image_placeholder).error(R.drawable.library_image_placeholder).crossFade().build();
    /**
     * No placeholder is set, so holderDrawableId stays -1 and only an error image is shown.
     */
    public static final ImageLoaderOptions OPTION_VIDEO_POSTER = new ImageLoaderOptions.Builder()
            .error(R.drawable.library_image_placeholder).centerCrop().build();

    /**
     * No instances; the class only holds constants.
     */
    private LoaderOptions() {
    }
}
