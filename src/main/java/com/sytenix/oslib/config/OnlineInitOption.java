/*
 * Holds the enterprise credentials, fixed at construction, plus optional urls and flags set
 * through chainable setters that each return this. The url getters work out their result on every
 * call and store nothing, so setting a url later still changes what they return.
 */
package com.sytenix.oslib.config;

import android.text.TextUtils;

import com.sytenix.oslib.Api;
import com.sytenix.timclientlib.model.options.TIMInitOption;

/**
 * Client settings: the enterprise's access keys, the online-service url (Api.BASE_URL when not
 * set) and the IM api url (the IM default when not set). Both urls follow the app.host setting.
 */
public class OnlineInitOption {
    /**
     * The credentials are final, so switching enterprises needs a new instance.
     */
    private final long enterpriseId;
    private final String accessId;
    private final String accessSecret;
    private String apiUrl;
    private String onlineUrl;
    private boolean debug;
    private boolean apiVersion2;

    public OnlineInitOption(long enterpriseId, String accessId, String accessSecret) {
        this.enterpriseId = enterpriseId;
        this.accessId = accessId;
        this.accessSecret = accessSecret;
    }

    public long getEnterpriseId() {
        return enterpriseId;
    }

    public String getAccessId() {
        return accessId;
    }

    public String getAccessSecret() {
        return accessSecret;
    }

    public String getApiUrl() {
        // A null or empty apiUrl returns null without calling onHost; for example, setApiUrl("")
        // gives null.
        return TextUtils.isEmpty(apiUrl) ? null : TIMInitOption.onHost(apiUrl);
    }

    public OnlineInitOption setApiUrl(String apiUrl) {
        this.apiUrl = apiUrl;
        return this;
    }

    public String getOnlineUrl() {
        // The fallback is chosen before onHost, so the default url also goes through onHost; for
        // example, setOnlineUrl("") resolves Api.BASE_URL.
        return TIMInitOption.onHost(TextUtils.isEmpty(onlineUrl) ? Api.BASE_URL : onlineUrl);
    }

    public OnlineInitOption setOnlineUrl(String onlineUrl) {
        this.onlineUrl = onlineUrl;
        return this;
    }

    public boolean isDebug() {
        return debug;
    }

    public OnlineInitOption setDebug(boolean debug) {
        this.debug = debug;
        return this;
    }

    public boolean isApiVersion2() {
        return apiVersion2;
    }

    public OnlineInitOption setApiVersion2(boolean apiVersion2) {
        this.apiVersion2 = apiVersion2;
        return this;
    }
}
