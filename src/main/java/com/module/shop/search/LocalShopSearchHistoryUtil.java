/*
 * Keeps a shop search history in a private SharedPreferences file as one comma-joined string,
 * newest keyword first. init must run first, since it creates the preferences handle every other
 * method uses. saveHistory prepends a new keyword, getHistory splits the string back into a list,
 * and cleanHistory wipes the file.
 */
package com.module.shop.search;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.module.library.utils.ObjectUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 本地支持搜索记录工具类
 */
public class LocalShopSearchHistoryUtil {

    private Context context;

    public LocalShopSearchHistoryUtil(Context context) {
        this.context = context;
    }

    /**
     * Preferences file name, and the key in it that holds the joined history string.
     */
    private final String PRE_SEARCH_HISTORY = "pre_search_history";
    private final String SEARCH_HISTORY = "search__shop_history";
    private SharedPreferences mSharedPreferences;
    private List<String> mHistoryKeywords;

    /**
     * 初始化
     */
    public void init() {
        mHistoryKeywords = new ArrayList<>();
        // Until this runs, mSharedPreferences is null and every other method fails on first use.
        mSharedPreferences = context.getSharedPreferences(PRE_SEARCH_HISTORY, Context.MODE_PRIVATE);
    }

    /**
     * 得到保存历史记录集合
     */
    public List<String> getHistory() {
        String keywordsString = mSharedPreferences.getString(SEARCH_HISTORY, "");
        // With nothing stored, an empty list is returned. split drops the trailing
        // empty piece, so "b,a," gives [b, a].
        if (!TextUtils.isEmpty(keywordsString)) {
            List<String> keywords = new ArrayList<>();
            String[] split = keywordsString.split(",");
            for (String keyword : split) {
                keywords.add(keyword);
            }
            mHistoryKeywords = keywords;
        } else {
            mHistoryKeywords = new ArrayList<>();
        }
        return mHistoryKeywords;
    }

    /**
     * 保存搜索记录
     */
    public void saveHistory(String keyword) {
        // ASCII commas become full-width ones, so one keyword can't split into several entries
        // when read back.
        keyword = keyword.replace(",", "，");
        String historyKeywords = mSharedPreferences.getString(SEARCH_HISTORY, "");
        String[] split = historyKeywords.split(",");
        // A keyword already stored at any position ends the call, and it is not moved to the
        // front.
        if (ObjectUtils.isNotEmpty(split)) {
            for (String keywords : split) {
                if (keywords.equals(keyword)) {
                    return;
                }
            }
        }
        StringBuilder historyKeyword = new StringBuilder(keyword);
        // Prepending gives newest-first order: a first save of "a" over "" stores "a,", then
        // saving "b" stores "b,a,".
        historyKeyword.append("," + historyKeywords);

        if (TextUtils.isEmpty(keyword) || historyKeywords.equals(keyword + ",")) {
            return;
        }
        SharedPreferences.Editor edit = mSharedPreferences.edit();
        edit.putString(SEARCH_HISTORY, historyKeyword.toString());
        edit.commit();
    }

    /**
     * 清除搜索历史
     */
    public void cleanHistory() {
        SharedPreferences.Editor edit = mSharedPreferences.edit();
        // clear removes every key in this preferences file, not only the history key; commit
        // writes synchronously.
        edit.clear();
        edit.commit();
    }
}
