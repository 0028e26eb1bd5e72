package com.norridor.huibase.Utils;

import com.google.gson.Gson;
import com.google.gson.JsonParseException;
import com.norridor.huibase.BaseAsyncManager.HttpException;

/**
 * Maps JSON onto the model classes, whose field names are the JSON keys.
 */
public class JsonMananger {

    private static final Gson GSON = new Gson();

    /** Null for null or empty text; text that does not fit cls throws HttpException. */
    public static <T> T jsonToBean(String json, Class<T> cls) throws HttpException {
        try {
            return GSON.fromJson(json, cls);
        } catch (JsonParseException e) {
            throw new HttpException("JSON does not match " + cls.getSimpleName(), e);
        }
    }
}
