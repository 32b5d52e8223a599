/*
 * Each getInstance call wraps the app context's private preferences file of that name in a new
 * object. Writes go through apply, and reads fall back to "", false or a given default.
 */
package com.bratatro.wukong.utils;

import android.content.Context;
import android.content.SharedPreferences;

import com.bratatro.wukong.ui.App;

/** One SharedPreferences file of the app, by name. */
public class SPUtils {
    private final SharedPreferences sp;

    private SPUtils(String name) {
        sp = App.getAppContext().getSharedPreferences(name, Context.MODE_PRIVATE);
    }

    public static SPUtils getInstance(String name) {
        return new SPUtils(name);
    }

    public void put(String key, String value) {
        // apply updates memory at once and writes to disk later, so a read made right after sees
        // the new value.
        sp.edit().putString(key, value).apply();
    }

    public void put(String key, int value) {
        sp.edit().putInt(key, value).apply();
    }

    public void put(String key, boolean value) {
        sp.edit().putBoolean(key, value).apply();
    }

    public String getString(String key) {
        return sp.getString(key, "");
    }

    public int getInt(String key, int defValue) {
        return sp.getInt(key, defValue);
    }

    public boolean getBoolean(String key) {
        return sp.getBoolean(key, false);
    }

    public void remove(String key) {
        sp.edit().remove(key).apply();
    }
}
