// Stand-in for com.fanwe.library.utils.SDResourcesUtil (fanwe library, not served by any registry).
package com.fanwe.library.utils;

import androidx.core.content.ContextCompat;

import com.blankj.utilcode.util.Utils;

/** Resources of the application (the app initialises utilcode's Utils with itself). */
public class SDResourcesUtil {

    public static int getColor(int resId) {
        return ContextCompat.getColor(Utils.getApp(), resId);
    }

    public static String getString(int resId) {
        return Utils.getApp().getString(resId);
    }
}
