/*
 * One shared instance answers each image url with the path of Glide's downloaded copy, waiting
 * until that copy exists.
 */
package com.module.library.picture;

import android.content.Context;

import com.bumptech.glide.Glide;
import com.luck.picture.lib.engine.CacheResourcesEngine;

import java.io.File;

/**
 * Gives PictureSelector the local file Glide cached for a url (downloading it first if needed).
 */
public class GlideCacheEngine implements CacheResourcesEngine {
    private static final GlideCacheEngine INSTANCE = new GlideCacheEngine();

    public static GlideCacheEngine createCacheEngine() {
        return INSTANCE;
    }

    private GlideCacheEngine() {
    }

    @Override
    public String onCachePath(Context context, String url) {
        try {
            // get() blocks until the download finishes, so this must run off the main thread. Any
            // failure, including interruption, yields an empty string.
            File file = Glide.with(context).downloadOnly().load(url).submit().get();
            return file.getAbsolutePath();
        } catch (Exception e) {
            return "";
        }
    }
}
