package com.module.library.glide.config;

import com.bumptech.glide.Glide;
import com.module.library.config.Latte;

import java.io.File;
import java.util.Locale;

/**
 * Size and clearing of Glide's disk cache (the app's image_manager_disk_cache folder).
 */
public class GlideCatchUtil {
    private static final GlideCatchUtil INSTANCE = new GlideCatchUtil();

    public static GlideCatchUtil getInstance() {
        return INSTANCE;
    }

    /** Formatted size of the disk cache, e.g. "1.25MB"; call it off the main thread. */
    public String getCacheSize() {
        File dir = Glide.getPhotoCacheDir(Latte.getApplicationContext());
        return formatSize(dir == null ? 0 : folderSize(dir));
    }

    /** Clears the disk cache; Glide allows this on a background thread only. */
    public void cleanCatchDisk() {
        Glide.get(Latte.getApplicationContext()).clearDiskCache();
    }

    private static long folderSize(File file) {
        if (file.isFile()) {
            return file.length();
        }
        long size = 0;
        File[] files = file.listFiles();
        if (files != null) {
            for (File f : files) {
                size += folderSize(f);
            }
        }
        return size;
    }

    static String formatSize(long bytes) {
        if (bytes < 1024) {
            return bytes + "B";
        }
        String[] units = {"KB", "MB", "GB"};
        double size = bytes / 1024d;
        int i = 0;
        while (size >= 1024 && i < units.length - 1) {
            size /= 1024;
            i++;
        }
        return String.format(Locale.US, "%.2f%s", size, units[i]);
    }
}
