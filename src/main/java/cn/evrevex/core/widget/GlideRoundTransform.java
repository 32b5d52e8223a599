/*
 * Glide transformation that centre-crops to the target size, then rounds the corners with a radius
 * fixed at construction. Equality, hash and disk cache key all include the radius, so different
 * radii are cached separately.
 */
package cn.evrevex.core.widget;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;
import com.bumptech.glide.load.resource.bitmap.TransformationUtils;

import java.security.MessageDigest;

/** Centre-crops the image and rounds its corners (4dp). */
public class GlideRoundTransform extends BitmapTransformation {
    private static final String ID = "cn.evrevex.core.widget.GlideRoundTransform";
    private final int radius;

    public GlideRoundTransform(Context context) {
        // The radius is four times the system display density, truncated to an int: at density 3
        // it is 12 pixels.
        radius = (int) (Resources.getSystem().getDisplayMetrics().density * 4);
    }

    @Override
    protected Bitmap transform(BitmapPool pool, Bitmap toTransform, int outWidth, int outHeight) {
        return TransformationUtils.roundedCorners(pool, TransformationUtils.centerCrop(pool, toTransform, outWidth, outHeight), radius);
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof GlideRoundTransform && ((GlideRoundTransform) o).radius == radius;
    }

    @Override
    public int hashCode() {
        return ID.hashCode() + radius;
    }

    @Override
    public void updateDiskCacheKey(MessageDigest messageDigest) {
        // The key is the ID followed by the radius, so a radius of 12 appends "12" to the ID.
        messageDigest.update((ID + radius).getBytes());
    }
}
