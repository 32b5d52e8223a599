/*
 * On first use, copies city.db from the app's assets into a fixed databases directory so it can be
 * opened later. If the file already exists, nothing is copied. A failed copy closes both streams
 * and deletes the partial file so the next call tries again.
 */
package com.bratatro.wukong.utils;

import android.annotation.SuppressLint;

import com.bratatro.wukong.ui.App;

import java.io.Closeable;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * 将数据库从assets导入
 */

public class DatabaseUtil {

    @SuppressLint("SdCardPath")
    public static void packDataBase() {
        // The target is a hard-coded absolute path, not one taken from a Context, so the copy
        // always lands in this directory.
        String databaseFilename = "/data/data/" + "com.bratatro.dbs" + "/databases/" + "city.db";
        File dir = new File("/data/data/" + "com.bratatro.dbs" + "/databases/");
        File f = new File(databaseFilename);
        if (f.exists())
            return;

        if (!dir.exists()) {
            // mkdir creates only the last directory and its result is not checked. If the parent
            // is missing, opening the FileOutputStream fails and control goes to the catch.
            dir.mkdir();
        }

        InputStream is = null;
        OutputStream os = null;
        try {
            is = App.getAppContext().getAssets().open("city.db");
            String outFileName = "/data/data/" + "com.bratatro.dbs" + "/databases/" + "city.db";
            os = new FileOutputStream(outFileName);
            byte[] buffer = new byte[1024];
            int length;
            // Copies in 1024-byte chunks until read returns -1 at end of stream.
            while ((length = is.read(buffer)) > 0) {
                os.write(buffer, 0, length);
            }
            os.flush();
            os.close();
            is.close();
        } catch (Exception e) {
            e.printStackTrace();
            closeQuietly(os);
            closeQuietly(is);
            // The partial file must go, or the exists check at the top would skip the copy on
            // every later call.
            f.delete();
        }
    }

    /**
     * Closes a stream while ignoring null and swallowing IOException, so cleanup inside the catch
     * cannot throw a second exception.
     */
    private static void closeQuietly(Closeable c) {
        if (c == null)
            return;
        try {
            c.close();
        } catch (IOException ignored) {
        }
    }
}
