/*
 * Keeps the circle search keywords as one comma-joined string in a private preferences file,
 * newest first. init must run before the other methods, because until then mSharedPreferences is
 * null. getHistory splits the string into a list, saveHistory adds to the front of that list and
 * writes it back joined, and cleanHistory removes the key.
 */
package com.module.circle.utils;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * 圈子本地搜索记录: one comma-joined string, newest first, in its own preferences file.
 */
public class LocalSearchHistoryUtil {
    private static final String PRE_SEARCH_HISTORY = "pre_circle_search_history";
    private static final String SEARCH_HISTORY = "search_circle_history";
    private final Context context;
    private SharedPreferences mSharedPreferences;

    public LocalSearchHistoryUtil(Context context) {
        this.context = context;
    }

    public void init() {
        // Opens the preferences file named by PRE_SEARCH_HISTORY, which holds only the history
        // key.
        mSharedPreferences = context.getSharedPreferences(PRE_SEARCH_HISTORY, Context.MODE_PRIVATE);
    }

    public List<String> getHistory() {
        String keywords = mSharedPreferences.getString(SEARCH_HISTORY, "");
        // The split result is copied into an ArrayList because Arrays.asList is fixed-size and
        // saveHistory inserts into the returned list.
        return TextUtils.isEmpty(keywords) ? new ArrayList<>() : new ArrayList<>(Arrays.asList(keywords.split(",")));
    }

    /** A new keyword goes in front; one already kept is not saved twice. */
    public void saveHistory(String keyword) {
        if (TextUtils.isEmpty(keyword)) {
            return;
        }
        // Commas inside a keyword become full-width commas so they cannot split it into two
        // entries later.
        keyword = keyword.replace(",", "，");
        List<String> keywords = getHistory();
        // A duplicate is not moved to the front. Example: with "b,a" stored, saving "c" gives
        // "c,b,a", and saving "a" changes nothing.
        if (keywords.contains(keyword)) {
            return;
        }
        keywords.add(0, keyword);
        mSharedPreferences.edit().putString(SEARCH_HISTORY, TextUtils.join(",", keywords)).apply();
    }

    public void cleanHistory() {
        mSharedPreferences.edit().remove(SEARCH_HISTORY).apply();
    }
}
