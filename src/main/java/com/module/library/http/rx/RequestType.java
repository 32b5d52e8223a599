package com.module.library.http.rx;

/**
 * Where a request without its own url goes: the older "action=" form endpoints.
 * TYPE_NORMAL is the PHP entry on the API host, TYPE_EC the shop's PHP entry.
 */
public enum RequestType {
    TYPE_NORMAL("dbs.php"),
    TYPE_EC("http://api.example:8080/api.php");

    private final String url;

    RequestType(String url) {
        this.url = url;
    }

    public String getUrl() {
        return url;
    }
}
