package com.teltarel.yyxarch.utils;

import com.google.gson.Gson;

/**
 * JSON to object with one shared Gson.
 */
public class GsonUtils {

    public static final GsonUtils INSTANCE = new GsonUtils();

    private final Gson gson = new Gson();

    private GsonUtils() {
    }

    public <T> T getObject(String json, Class<T> type) {
        return gson.fromJson(json, type);
    }
}
