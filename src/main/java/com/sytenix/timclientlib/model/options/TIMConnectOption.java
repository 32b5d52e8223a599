/*
 * Holds the app id, access token and user id for a connection, plus a side map of tags that are
 * read and written by key.
 */
package com.sytenix.timclientlib.model.options;

import java.util.HashMap;
import java.util.Map;

/**
 * Login parameters; tags carry extra values (endpointId, the connect time) that are not sent.
 */
public class TIMConnectOption {
    private String appId;
    private String accessToken;
    private String userId;
    /**
     * Transient, so reflection that skips that modifier, such as TStringUtils.getObjectToMap,
     * leaves it out; setTag with an existing key replaces the old value.
     */
    private transient Map<String, Object> tags = new HashMap<>();

    public String getAppId() {
        return appId;
    }

    public void setAppId(String appId) {
        this.appId = appId;
    }

    public String getAccessToken() {
        return accessToken;
    }

    public void setAccessToken(String accessToken) {
        this.accessToken = accessToken;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public void setTag(String key, Object value) {
        tags.put(key, value);
    }

    public Object getTag(String key) {
        return tags.get(key);
    }
}
