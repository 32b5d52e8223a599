package com.module.library.utils.file;

import android.os.Environment;

import com.module.library.config.Latte;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public final class FileUtil {

    /**
     * The app's cache folder.
     */
    public static String getCachePath() {
        return Latte.getApplicationContext().getCacheDir().getAbsolutePath();
    }

    /**
     * A folder under the app's pictures folder, created when missing.
     */
    public static File getDir(String name) {
        File root = Latte.getApplicationContext().getExternalFilesDir(Environment.DIRECTORY_PICTURES);
        if (root == null) root = Latte.getApplicationContext().getFilesDir();
        File dir = new File(root, name);
        if (!dir.exists()) dir.mkdirs();
        return dir;
    }

    /**
     * The extension of an image path with its dot (".png"), ".jpg" when it has none.
     */
    public static String getImageFileExt(String path) {
        int dot = path == null ? -1 : path.lastIndexOf('.');
        if (dot < 0 || dot < path.lastIndexOf('/')) return ".jpg";
        return path.substring(dot);
    }

    public static void copy(File from, File to) throws IOException {
        try (InputStream in = new FileInputStream(from); OutputStream out = new FileOutputStream(to)) {
            byte[] buffer = new byte[8192];
            int read;
            while ((read = in.read(buffer)) != -1) {
                out.write(buffer, 0, read);
            }
        }
    }
}
