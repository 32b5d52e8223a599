package com.sytenix.oslib.model.bean;

import org.json.JSONObject;

/**
 * An uploaded file: where it can be fetched, its storage key and its name.
 */
public class ResourceInfo {
    private String url;
    private String fileKey;
    private String fileName;

    public static ResourceInfo fromJson(JSONObject json) {
        ResourceInfo info = new ResourceInfo();
        info.url = json.optString("url");
        info.fileKey = json.optString("fileKey");
        info.fileName = json.optString("fileName");
        return info;
    }

    public String getUrl() {
        return url;
    }

    public String getFileKey() {
        return fileKey;
    }

    public String getFileName() {
        return fileName;
    }
}
