/*
 * A WebView with only the two standard constructors; its full-screen video handling comes from a
 * VideoEnabledWebChromeClient set on it.
 */
package com.module.library.widget.webview;

import android.content.Context;
import android.util.AttributeSet;
import android.webkit.WebView;

/**
 * The WebView whose full-screen videos a VideoEnabledWebChromeClient shows.
 */
public class VideoEnabledWebView extends WebView {

    public VideoEnabledWebView(Context context) {
        super(context);
    }

    public VideoEnabledWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
