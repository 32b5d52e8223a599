/*
 * Mutable set of options for one image request, filled through its Builder. The defaults are -1
 * for both drawable ids, 1.0f for the thumbnail, 0x0 for the override size and false for every
 * flag. The Builder writes directly into a single instance, and build returns that same instance,
 * so further builder calls after build still change the options already handed out.
 */
package com.module.library.glide.option;

import android.graphics.Point;
import android.graphics.drawable.Drawable;

/**
 * What ImageLoader applies to one request; -1 ids mean none, a thumbnail of 1.0f means no thumbnail
 * and an override of 0 keeps the target's own size.
 */
public class ImageLoaderOptions {
    private Drawable holderDrawable;
    private int holderDrawableId = -1;
    private int errorDrawableId = -1;
    /**
     * Starts at (0, 0), which per the class comment keeps the target's own size.
     */
    private final Point overridePoint = new Point();
    private float thumbnail = 1.0f;
    private boolean asBitmap, crossFade, centerCrop, circle, skipMemoryCache, skipDiskCacheCache;

    public Drawable getHolderDrawable() { return holderDrawable; }

    public int getHolderDrawableId() { return holderDrawableId; }

    public int getErrorDrawableId() { return errorDrawableId; }

    /**
     * Returns the live Point, so a caller that changes it alters these options.
     */
    public Point getOverridePoint() { return overridePoint; }

    public float getThumbnail() { return thumbnail; }

    public boolean isAsBitmap() { return asBitmap; }

    public boolean isCrossFade() { return crossFade; }

    public boolean isCenterCrop() { return centerCrop; }

    public boolean isCircle() { return circle; }

    public boolean isSkipMemoryCache() { return skipMemoryCache; }

    public boolean isSkipDiskCacheCache() { return skipDiskCacheCache; }

    public static class Builder {
        /**
         * One instance per Builder, with no copy made at any step.
         */
        private final ImageLoaderOptions options = new ImageLoaderOptions();

        public Builder placeholder(int resId) { options.holderDrawableId = resId; return this; }

        public Builder error(int resId) { options.errorDrawableId = resId; return this; }

        /**
         * Sets both sides at once; override(200, 100) stores x=200 and y=100.
         */
        public Builder override(int width, int height) { options.overridePoint.set(width, height); return this; }

        /**
         * For example, 0.1f asks for a copy at one tenth of the size, and 1.0f means no thumbnail.
         */
        public Builder thumbnail(float sizeMultiplier) { options.thumbnail = sizeMultiplier; return this; }

        public Builder asBitmap() { options.asBitmap = true; return this; }

        public Builder crossFade() { options.crossFade = true; return this; }

        public Builder centerCrop() { options.centerCrop = true; return this; }

        public Builder circle() { options.circle = true; return this; }

        public Builder skipMemoryCache() { options.skipMemoryCache = true; return this; }

        public Builder skipDiskCacheCache() { options.skipDiskCacheCache = true; return this; }

        /**
         * Calling build twice returns the same object.
         */
        public ImageLoaderOptions build() { return options; }
    }
}
