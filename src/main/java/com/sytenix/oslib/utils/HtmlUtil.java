package com.sytenix.oslib.utils;

import com.sytenix.oslib.Api;

/**
 * Message HTML: image sources given as server paths ("/...") are made absolute on Api.BASE_URL.
 */
public class HtmlUtil {
    public static String handleImageStr(String content) {
        return content.replaceAll("(<img[^>]*?\\ssrc=[\"'])/(?!/)", "$1" + Api.BASE_URL.replaceAll("/+$", "") + "/");
    }
}
