/*
 * A private message body with its own type and content strings, either of which may be absent from
 * the JSON.
 */
package com.sytenix.timclientlib.model.message;

import com.sytenix.timclientlib.model.bean.TIMMesageContent;

import org.json.JSONObject;

public class PrivateMessage extends TIMMesageContent {
    private String type;
    private String content;

    public void setType(String type) {
        this.type = type;
    }

    public void setContent(String content) {
        this.content = content;
    }

    @Override
    public JSONObject toJson() {
        JSONObject json = super.toJson();
        // put leaves out null values; this type key sits inside content and is separate from
        // TIMMessage's type.
        put(json, "type", type);
        put(json, "content", content);
        return json;
    }
}
