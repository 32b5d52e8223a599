package com.sytenix.oslib.model.bean;

import org.json.JSONObject;

/**
 * A section of the online-service setting (OnlineSetting), kept as the server sent it.
 */
public class LeaveMessage {
    private JSONObject json;

    public static LeaveMessage fromJson(JSONObject json) {
        LeaveMessage section = new LeaveMessage();
        section.json = json;
        return section;
    }
}
