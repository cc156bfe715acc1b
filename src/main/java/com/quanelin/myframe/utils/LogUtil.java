/*
 * Writes info-level logs, under the fixed tag LogUtil or a tag the caller gives.
 */
package com.quanelin.myframe.utils;

import android.util.Log;

/**
 * Info logging with the app's tags.
 */
public class LogUtil {
    private static final String TAG = "LogUtil";

    public static void i(String msg) {
        Log.i(TAG, msg);
    }

    public static void i(String tag, String msg) {
        Log.i(tag, msg);
    }
}
