/*
 * Base64 through android.util.Base64: decode passes its flags straight on, while the encoder first
 * compresses the bitmap to JPEG in memory.
 */
package com.module.library.utils.bitmaputils;

import android.graphics.Bitmap;
import android.util.Base64;

import java.io.ByteArrayOutputStream;

public final class Base64Utils {

    public static byte[] decode(String data, int flags) {
        return Base64.decode(data, flags);
    }

    /**
     * The bitmap as JPEG of the given quality, Base64 without line breaks.
     */
    public static String bitmapToJpegBase64(Bitmap bitmap, int quality) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.JPEG, quality, out);
        // NO_WRAP leaves out line breaks, so the result is one unbroken line.
        return Base64.encodeToString(out.toByteArray(), Base64.NO_WRAP);
    }
}
