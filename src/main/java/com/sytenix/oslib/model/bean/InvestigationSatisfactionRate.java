package com.sytenix.oslib.model.bean;

import org.json.JSONObject;

/**
 * A section of the satisfaction survey (Investigation), kept as the server sent it.
 */
public class InvestigationSatisfactionRate {
    private JSONObject json;

    public static InvestigationSatisfactionRate fromJson(JSONObject json) {
        InvestigationSatisfactionRate section = new InvestigationSatisfactionRate();
        section.json = json;
        return section;
    }
}
