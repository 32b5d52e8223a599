/*
 * Three deployment targets, each pairing an API base URL with an online chat URL; Beijing and
 * Shanghai share the same API URL.
 */
package com.sytenix.oslib.common;

public enum PlatformDefine {

    Beijing("https://api-one.sdk.example/api/sdk/v1", "https://chat-bj.sdk.example"),
    Shanghai("https://api-one.sdk.example/api/sdk/v1", "http://chat-sh.sdk.example"),
    Test3("https://api-dev.sdk.example/api/sdk/v1", "https://chat-bj-test.sdk.example");


    private String apiUrl;
    private String onlineUrl;

    PlatformDefine(String apiUrl, String onlineUrl) {
        this.apiUrl = apiUrl;
        this.onlineUrl = onlineUrl;
    }

    public String getApiUrl() {
        return apiUrl;
    }

    /**
     * Each enum constant is a single shared instance, so a setter changes that URL for every user
     * of the constant for the rest of the process.
     */
    public void setApiUrl(String apiUrl) {
        this.apiUrl = apiUrl;
    }

    public String getOnlineUrl() {
        return onlineUrl;
    }

    public void setOnlineUrl(String onlineUrl) {
        this.onlineUrl = onlineUrl;
    }
}
