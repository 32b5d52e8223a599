package com.sytenix.oslib.model.bean;

import org.json.JSONObject;

/**
 * A section of the online-service setting (OnlineSetting), kept as the server sent it.
 */
public class VisitorTimeout {
    private JSONObject json;

    public static VisitorTimeout fromJson(JSONObject json) {
        VisitorTimeout section = new VisitorTimeout();
        section.json = json;
        return section;
    }
}
