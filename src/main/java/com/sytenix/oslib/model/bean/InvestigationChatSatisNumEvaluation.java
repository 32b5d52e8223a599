package com.sytenix.oslib.model.bean;

import org.json.JSONObject;

/**
 * A section of the satisfaction survey (Investigation), kept as the server sent it.
 */
public class InvestigationChatSatisNumEvaluation {
    private JSONObject json;

    public static InvestigationChatSatisNumEvaluation fromJson(JSONObject json) {
        InvestigationChatSatisNumEvaluation section = new InvestigationChatSatisNumEvaluation();
        section.json = json;
        return section;
    }
}
