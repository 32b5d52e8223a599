/*
 * Gson deserializer for String fields that turns an explicit JSON null into an empty string rather
 * than null.
 */
package com.module.library.http.rx.model;

import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonParseException;

import java.lang.reflect.Type;

/**
 * 转换字符串类型
 */
public class StringResponseDeserializer implements JsonDeserializer<String> {
    @Override
    public String deserialize(JsonElement json, Type type, JsonDeserializationContext context) throws JsonParseException {
        // Other elements go through getAsString, so a number such as 12 comes back as "12".
        if (json.isJsonNull()) {
            return "";
        }
        return json.getAsString();
    }
}
