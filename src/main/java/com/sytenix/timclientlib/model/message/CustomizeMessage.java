/*
 * A custom message body: a template name plus a free-form map, added on top of the base extra
 * field.
 */
package com.sytenix.timclientlib.model.message;

import com.sytenix.timclientlib.model.bean.TIMMesageContent;
import com.sytenix.timclientlib.utils.TJsonObjUtils;

import java.util.Map;

import org.json.JSONObject;

public class CustomizeMessage extends TIMMesageContent {
    private String template;
    private Map<String, Object> body;

    public void setTemplate(String template) {
        this.template = template;
    }

    public void setBody(Map<String, Object> body) {
        this.body = body;
    }

    @Override
    public JSONObject toJson() {
        JSONObject json = super.toJson();
        // A null template is left out of the JSON.
        put(json, "template", template);
        if (body != null) {
            try {
                // The body goes through TJsonObjUtils.mapToJson and is added only when set; any
                // exception there is swallowed and the key is left out.
                json.put("body", TJsonObjUtils.mapToJson(body));
            } catch (Exception e) {
                // an object value never fails
            }
        }
        return json;
    }
}
