package com.sytenix.oslib.model.bean;

import org.json.JSONObject;

/**
 * A section of the online-service setting (OnlineSetting), kept as the server sent it.
 */
public class InquiryForm {
    private JSONObject json;

    public static InquiryForm fromJson(JSONObject json) {
        InquiryForm section = new InquiryForm();
        section.json = json;
        return section;
    }
}
