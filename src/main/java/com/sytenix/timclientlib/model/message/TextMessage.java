/*
 * A plain text message body, built with obtain.
 */
package com.sytenix.timclientlib.model.message;

import com.sytenix.timclientlib.model.bean.TIMMesageContent;

import org.json.JSONObject;

public class TextMessage extends TIMMesageContent {
    private String content;

    public static TextMessage obtain(String content) {
        TextMessage message = new TextMessage();
        message.content = content;
        return message;
    }

    public String getContent() {
        return content;
    }

    @Override
    public JSONObject toJson() {
        JSONObject json = super.toJson();
        // A null text is written as an empty string, so the content key is always present.
        put(json, "content", content == null ? "" : content);
        return json;
    }
}
