package com.sytenix.oslib.model.bean;

import org.json.JSONObject;

/**
 * A section of the satisfaction survey (Investigation), kept as the server sent it.
 */
public class InvestigationContent {
    private JSONObject json;

    public static InvestigationContent fromJson(JSONObject json) {
        InvestigationContent section = new InvestigationContent();
        section.json = json;
        return section;
    }
}
