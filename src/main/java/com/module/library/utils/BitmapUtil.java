package com.module.library.utils;

import android.graphics.Bitmap;

import java.io.ByteArrayOutputStream;

public final class BitmapUtil {

    /** WeChat refuses a thumbnail over 64 KB (its checkArgs fails and nothing is sent). */
    private static final int THUMB_MAX_BYTES = 64 * 1024;

    /**
     * JPEG bytes of the bitmap (WeChat thumbnails), the quality lowered until they fit WeChat's limit;
     * recycles it when needRecycle.
     */
    public static byte[] bmpToByteArray(Bitmap bmp, boolean needRecycle) {
        ByteArrayOutputStream output = new ByteArrayOutputStream();
        int quality = 100;
        do {
            output.reset();
            bmp.compress(Bitmap.CompressFormat.JPEG, quality, output);
            quality -= 10;
        } while (output.size() > THUMB_MAX_BYTES && quality > 0);
        if (needRecycle) {
            bmp.recycle();
        }
        return output.toByteArray();
    }
}
