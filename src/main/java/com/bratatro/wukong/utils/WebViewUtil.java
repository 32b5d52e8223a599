package com.bratatro.wukong.utils;

import android.text.TextUtils;
import android.webkit.WebView;

public class WebViewUtil {
    /** Loads the page with JavaScript on; an empty url loads nothing. */
    public static void loadUrl(WebView view, String url) {
        if (TextUtils.isEmpty(url)) return;
        view.getSettings().setJavaScriptEnabled(true);
        view.loadUrl(url);
    }
}
