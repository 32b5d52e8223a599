package com.sytenix.timclientlib.model.options;

import android.text.TextUtils;

import com.sytenix.timclientlib.common.constans.TUrlConstants;

/**
 * SDK settings. Without an apiUrl the SDK uses TUrlConstants.DEFAULT_BASE_URL.
 */
public class TIMInitOption {
    private String apiUrl;
    private boolean debug;
    private boolean apiVersion2;

    /**
     * The host of the url is replaced by the app.host setting when it is set (its path stays).
     */
    public static String onHost(String url) {
        String host = System.getProperty("app.host");
        if (TextUtils.isEmpty(host) || url == null) {
            return url;
        }
        String path = url.replaceFirst("^[a-zA-Z]+://[^/]*", "");
        return host.replaceAll("/+$", "") + path;
    }

    public String getApiUrl() {
        return onHost(TextUtils.isEmpty(apiUrl) ? TUrlConstants.DEFAULT_BASE_URL : apiUrl);
    }

    public void setApiUrl(String apiUrl) {
        this.apiUrl = apiUrl;
    }

    public boolean isDebug() {
        return debug;
    }

    public void setDebug(boolean debug) {
        this.debug = debug;
    }

    public boolean isApiVersion2() {
        return apiVersion2;
    }

    public void setApiVersion2(boolean apiVersion2) {
        this.apiVersion2 = apiVersion2;
    }
}
