package com.sytenix.oslib.model.bean;

import org.json.JSONObject;

/**
 * The visitor's IM login: access token, app id, IM user id and the endpoint that receives the
 * visitor's messages.
 */
public class TokenInfo {
    private String accessToken;
    private String appId;
    private String userId;
    private String endpointId;

    public static TokenInfo fromJson(JSONObject json) {
        TokenInfo info = new TokenInfo();
        info.accessToken = json.optString("accessToken");
        info.appId = json.optString("appId");
        info.userId = json.optString("userId");
        info.endpointId = json.optString("endpointId");
        return info;
    }

    public String getAccessToken() {
        return accessToken;
    }

    public String getAppId() {
        return appId;
    }

    public String getUserId() {
        return userId;
    }

    public String getEndpointId() {
        return endpointId;
    }
}
