package com.sytenix.timclientlib.model.message;

import com.sytenix.timclientlib.model.bean.TIMMesageContent;

import org.json.JSONObject;

/**
 * Stands for a kind of message this SDK cannot show; content holds the hint text.
 */
public class UnSupportMessage extends TIMMesageContent {
    private String content;

    public static UnSupportMessage obtain(String hint) {
        UnSupportMessage message = new UnSupportMessage();
        message.content = hint;
        return message;
    }

    public String getContent() {
        return content;
    }

    @Override
    public JSONObject toJson() {
        JSONObject json = super.toJson();
        put(json, "content", content);
        return json;
    }
}
