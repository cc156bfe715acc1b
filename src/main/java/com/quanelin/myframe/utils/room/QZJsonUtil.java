/*
 * Serializes objects to JSON with a single Gson instance shared by all calls.
 */
package com.quanelin.myframe.utils.room;

import com.google.gson.Gson;

/**
 * JSON helpers.
 */
public class QZJsonUtil {

    private static final Gson GSON = new Gson();

    public static String object2Json(Object object) {
        return GSON.toJson(object);
    }
}
