package com.sytenix.oslib.model.bean;

import org.json.JSONObject;

/**
 * A section of the satisfaction survey (Investigation), kept as the server sent it.
 */
public class InvestigationContentOptions {
    private JSONObject json;

    public static InvestigationContentOptions fromJson(JSONObject json) {
        InvestigationContentOptions section = new InvestigationContentOptions();
        section.json = json;
        return section;
    }
}
