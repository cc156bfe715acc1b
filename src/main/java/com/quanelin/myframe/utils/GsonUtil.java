/*
 * Turns objects into JSON text through one shared Gson instance.
 */
package com.quanelin.myframe.utils;

import com.google.gson.Gson;

/**
 * JSON helpers.
 */
public class GsonUtil {
    private static final Gson gson = new Gson();

    public static String GsonString(Object object) {
        return gson.toJson(object);
    }
}
