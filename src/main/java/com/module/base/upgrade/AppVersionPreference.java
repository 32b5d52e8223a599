package com.module.base.upgrade;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * What the last version check found: whether a newer version exists, its download url, and whether
 * the user already declined the prompt for it.
 */
public class AppVersionPreference {

    private static final String FILE_NAME = "app_version";
    private static final String KEY_HAS_NEW_VERSION = "hasNewVersion";
    private static final String KEY_APP_URL = "appUrl";
    private static final String KEY_HAS_NOTIFY = "hasNotify";

    private final SharedPreferences mPrefs;

    public AppVersionPreference(Context context) {
        mPrefs = context.getApplicationContext().getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE);
    }

    public void setHasNewVersion(boolean hasNewVersion) {
        mPrefs.edit().putBoolean(KEY_HAS_NEW_VERSION, hasNewVersion).apply();
    }

    public void setAppUrl(String url) {
        mPrefs.edit().putString(KEY_APP_URL, url).apply();
    }

    public void setHasNotify(boolean hasNotify) {
        mPrefs.edit().putBoolean(KEY_HAS_NOTIFY, hasNotify).apply();
    }

    public boolean hasNotify() {
        return mPrefs.getBoolean(KEY_HAS_NOTIFY, false);
    }
}
