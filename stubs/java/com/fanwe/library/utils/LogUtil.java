// Stand-in for com.fanwe.library.utils.LogUtil (fanwe library, not served by any registry).
package com.fanwe.library.utils;

import android.util.Log;

/** Info logging under the tag "LogUtil" or a given tag. */
public class LogUtil {
    private static final String TAG = "LogUtil";

    public static void i(String msg) {
        Log.i(TAG, String.valueOf(msg));
    }

    public static void i(String tag, String msg) {
        Log.i(tag, String.valueOf(msg));
    }
}
