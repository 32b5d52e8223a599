package com.sytenix.oslib.model.bean;

import org.json.JSONObject;

/**
 * A section of the online-service setting (OnlineSetting), kept as the server sent it.
 */
public class ClientTimeout {
    private JSONObject json;

    public static ClientTimeout fromJson(JSONObject json) {
        ClientTimeout section = new ClientTimeout();
        section.json = json;
        return section;
    }
}
