/*
 * Reads and writes single values, whole objects and clears in one private SharedPreferences file
 * named by the caller. Writing picks the typed put from the value's runtime class, and reading
 * picks the typed get from the default's class, so a value saved as an Integer must be read with
 * an Integer default to come back as an int. Every write goes through put and is committed with
 * apply.
 */
package com.module.library.utils.storage;

import android.content.Context;
import android.content.SharedPreferences;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;

/**
 * Values kept in a named SharedPreferences file; the default value's type picks how a value is read.
 */
public final class LattePreference {

    private static SharedPreferences prefs(Context context, String fileName) {
        return context.getSharedPreferences(fileName, Context.MODE_PRIVATE);
    }

    public static void saveData(Context context, String fileName, String key, Object value) {
        SharedPreferences.Editor editor = prefs(context, fileName).edit();
        put(editor, key, value);
        editor.apply();
    }

    /**
     * Integer, Boolean, Long and Float each get their own typed slot; anything else, such as a
     * Double or a Date, is stored as its toString(), and null is passed to putString as null.
     */
    private static void put(SharedPreferences.Editor editor, String key, Object value) {
        if (value instanceof Integer) editor.putInt(key, (Integer) value);
        else if (value instanceof Boolean) editor.putBoolean(key, (Boolean) value);
        else if (value instanceof Long) editor.putLong(key, (Long) value);
        else if (value instanceof Float) editor.putFloat(key, (Float) value);
        else editor.putString(key, value == null ? null : value.toString());
    }

    /**
     * The returned object has the default's boxed type, e.g. a default of 0 returns an Integer; a
     * null default or one of any other class falls back to getString.
     */
    public static Object getData(Context context, String fileName, String key, Object defaultValue) {
        SharedPreferences sp = prefs(context, fileName);
        if (defaultValue instanceof Integer) return sp.getInt(key, (Integer) defaultValue);
        if (defaultValue instanceof Boolean) return sp.getBoolean(key, (Boolean) defaultValue);
        if (defaultValue instanceof Long) return sp.getLong(key, (Long) defaultValue);
        if (defaultValue instanceof Float) return sp.getFloat(key, (Float) defaultValue);
        return sp.getString(key, defaultValue == null ? null : defaultValue.toString());
    }

    /**
     * Saves every field of the bean under its field name.
     */
    public static void saveDataBean(Context context, String fileName, Object bean) {
        SharedPreferences.Editor editor = prefs(context, fileName).edit();
        // Only fields declared on the bean's own class are read, not inherited ones; statics and
        // null values are skipped, so saving a bean leaves the stored keys for its null fields
        // untouched.
        for (Field field : bean.getClass().getDeclaredFields()) {
            if (Modifier.isStatic(field.getModifiers())) continue;
            try {
                field.setAccessible(true);
                Object value = field.get(bean);
                if (value != null) put(editor, field.getName(), value);
            } catch (IllegalAccessException ignored) {
            }
        }
        editor.apply();
    }

    public static void removeAll(Context context, String fileName) {
        prefs(context, fileName).edit().clear().apply();
    }
}
