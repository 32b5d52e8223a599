package com.sytenix.timclientlib.utils;

import com.sytenix.timclientlib.common.http.THttpParameterUtils;

public class TCommonUtils {

    public static String getRand() {
        return THttpParameterUtils.getRand();
    }

    /**
     * The value of the query parameter name in url, or "" when it is absent.
     */
    public static String getUrlValueByName(String url, String name) {
        int q = url.indexOf('?');
        if (q < 0) {
            return "";
        }
        for (String pair : url.substring(q + 1).split("&")) {
            int eq = pair.indexOf('=');
            if (eq > 0 && pair.substring(0, eq).equals(name)) {
                return pair.substring(eq + 1);
            }
        }
        return "";
    }
}
