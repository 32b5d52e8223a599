package com.sytenix.oslib.model.bean;

import org.json.JSONObject;

/**
 * A section of the satisfaction survey (Investigation), kept as the server sent it.
 */
public class InvestigationDisSatisfactionRate {
    private JSONObject json;

    public static InvestigationDisSatisfactionRate fromJson(JSONObject json) {
        InvestigationDisSatisfactionRate section = new InvestigationDisSatisfactionRate();
        section.json = json;
        return section;
    }
}
