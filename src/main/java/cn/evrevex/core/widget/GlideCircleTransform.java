/*
 * Glide transformation that crops bitmaps to a circle. All instances are equal and share one cache
 * key, so Glide reuses results across them.
 */
package cn.evrevex.core.widget;

import android.content.Context;
import android.graphics.Bitmap;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;
import com.bumptech.glide.load.resource.bitmap.TransformationUtils;

import java.security.MessageDigest;

/** Crops the image to a centred circle. */
public class GlideCircleTransform extends BitmapTransformation {
    /**
     * The ID is the basis of both hashCode and the disk cache key, so changing it makes earlier
     * cached results unreachable.
     */
    private static final String ID = "cn.evrevex.core.widget.GlideCircleTransform";

    public GlideCircleTransform() {
    }

    public GlideCircleTransform(Context context) {
    }

    @Override
    protected Bitmap transform(BitmapPool pool, Bitmap toTransform, int outWidth, int outHeight) {
        return TransformationUtils.circleCrop(pool, toTransform, outWidth, outHeight);
    }

    @Override
    public boolean equals(Object o) {
        // Equal to any other instance, which matches the constant hash and cache key, since the
        // transformation has no settings.
        return o instanceof GlideCircleTransform;
    }

    @Override
    public int hashCode() {
        return ID.hashCode();
    }

    @Override
    public void updateDiskCacheKey(MessageDigest messageDigest) {
        messageDigest.update(ID.getBytes());
    }
}
