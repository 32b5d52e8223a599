package com.sytenix.oslib.model.bean;

import org.json.JSONObject;

/**
 * A section of the satisfaction survey (Investigation), kept as the server sent it.
 */
public class InvestigationChatSatisSolveState {
    private JSONObject json;

    public static InvestigationChatSatisSolveState fromJson(JSONObject json) {
        InvestigationChatSatisSolveState section = new InvestigationChatSatisSolveState();
        section.json = json;
        return section;
    }
}
