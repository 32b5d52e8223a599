package com.module.library.utils;

/**
 * Wraps rich-text html from the server into a page that fits the screen width.
 */
public final class WebViewUtil {

    public static String buildHtmlContent(String content) {
        return "<html><head><meta name=\"viewport\" content=\"width=device-width,initial-scale=1.0,user-scalable=no\">"
                + "<style>img{max-width:100%;height:auto;}body{margin:0;padding:8px;word-wrap:break-word;}</style>"
                + "</head><body>" + (content == null ? "" : content) + "</body></html>";
    }
}
