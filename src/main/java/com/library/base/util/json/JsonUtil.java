/*
 * Converts objects to and from JSON through one shared Gson instance with default settings.
 */
package com.library.base.util.json;

import com.google.gson.Gson;

public class JsonUtil {

    /**
     * A Gson instance is thread-safe, so all callers share this one.
     */
    private static final Gson gson = new Gson();

    public static String toJson(Object object) {
        return gson.toJson(object);
    }

    public static <T> T fromJsonObject(String json, Class<T> clazz) {
        return gson.fromJson(json, clazz);
    }
}
