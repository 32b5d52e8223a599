/*
 * Glide bitmap transformation that crops images to a circle through
 * TransformationUtils.circleCrop. Equality, hashCode and the disk cache key all derive only from
 * the fixed ID bytes. Glide therefore treats every instance as the same transformation and can
 * reuse cached results across instances.
 */
package com.module.home.widget;

import android.graphics.Bitmap;

import androidx.annotation.NonNull;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;
import com.bumptech.glide.load.resource.bitmap.TransformationUtils;

import java.security.MessageDigest;

/**
 * 圆形图片
 */
public class GlideCircleTransform extends BitmapTransformation {
    /**
     * Bytes of the class's qualified name, encoded with the platform default charset.
     */
    private static final byte[] ID = "com.module.home.widget.GlideCircleTransform".getBytes();

    @Override
    protected Bitmap transform(@NonNull BitmapPool pool, @NonNull Bitmap toTransform, int outWidth, int outHeight) {
        return TransformationUtils.circleCrop(pool, toTransform, outWidth, outHeight);
    }

    @Override
    public boolean equals(Object o) {
        // Any two instances are equal, since the transformation has no parameters.
        return o instanceof GlideCircleTransform;
    }

    @Override
    public int hashCode() {
        // Returns a constant, so it stays consistent with equals across all instances.
        return ID.length;
    }

    @Override
    public void updateDiskCacheKey(@NonNull MessageDigest messageDigest) {
        // Feeds the same bytes into every disk cache key, which keeps cached circle crops valid
        // between runs.
        messageDigest.update(ID);
    }
}
