/*
 * Holds one Gson, built once at class load with a custom String adapter, and exposes it along with
 * two parsing shortcuts.
 */
package com.module.library.http.rx.factory;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.module.library.http.rx.model.StringResponseDeserializer;

import java.lang.reflect.Type;

/**
 * The one Gson the http layer uses; JSON null strings come back as "".
 */
public final class JSONFactory {

    private static final Gson GSON = new GsonBuilder()
            .registerTypeAdapter(String.class, new StringResponseDeserializer())
            .create();

    public static Gson getGson() {
        return GSON;
    }

    /**
     * Use this Type form for generic targets such as a List of beans, whose element type a Class
     * cannot express.
     */
    public static <T> T fromJson(String json, Type type) {
        return GSON.fromJson(json, type);
    }

    public static <T> T fromJson(String json, Class<T> cls) {
        return GSON.fromJson(json, cls);
    }
}
