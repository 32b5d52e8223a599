/*
 * Inserts a new row into MediaStore's external images, named from the current milliseconds with
 * .jpg, writes the bitmap into the stream opened for that row at full JPEG quality, and toasts
 * success or failure.
 */
package com.module.library.utils.file;

import android.content.ContentValues;
import android.content.Context;
import android.graphics.Bitmap;
import android.net.Uri;
import android.provider.MediaStore;

import com.module.library.utils.AlertUtil;

import java.io.OutputStream;

/**
 * Saves a bitmap into the system gallery as a JPEG.
 */
public class LocalGalleryWriter {

    public void writeFileToGallery(Bitmap bitmap, Context context) {
        ContentValues values = new ContentValues();
        values.put(MediaStore.Images.Media.DISPLAY_NAME, System.currentTimeMillis() + ".jpg");
        values.put(MediaStore.Images.Media.MIME_TYPE, "image/jpeg");
        Uri uri = context.getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
        // try-with-resources closes the stream; any exception thrown while opening or writing ends
        // in the failure toast.
        try (OutputStream out = context.getContentResolver().openOutputStream(uri)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out);
            AlertUtil.showShort("图片已保存到相册");
        } catch (Exception e) {
            AlertUtil.showShort("图片保存失败");
        }
    }
}
