/*
 * Lazily creates one shared instance around a private preferences file and offers long and string
 * reads and writes. Writes use apply, so they are saved in the background and the call returns at
 * once.
 */
package com.sytenix.threepart.tools;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The SDK's SharedPreferences file.
 */
public class TSPUtils {
    private static TSPUtils sInstance;
    private final SharedPreferences sp;

    private TSPUtils(Context context) {
        // The application context is held, so the context first passed in, such as an activity, is
        // not kept.
        sp = context.getApplicationContext().getSharedPreferences("sytenix_sdk", Context.MODE_PRIVATE);
    }

    /**
     * Synchronized so that concurrent first calls create only one instance; the contexts passed in
     * later calls are ignored.
     */
    public static synchronized TSPUtils getInstance(Context context) {
        if (sInstance == null) {
            sInstance = new TSPUtils(context);
        }
        return sInstance;
    }

    public long getLong(String key, long def) {
        return sp.getLong(key, def);
    }

    public void putLong(String key, long value) {
        sp.edit().putLong(key, value).apply();
    }

    public String getString(String key, String def) {
        return sp.getString(key, def);
    }

    public void putString(String key, String value) {
        sp.edit().putString(key, value).apply();
    }
}
