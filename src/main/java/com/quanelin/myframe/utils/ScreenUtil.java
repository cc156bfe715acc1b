/*
 * Converts dp to pixels by display density, rounded: 10 dp at density 2.75 gives 28.
 */
package com.quanelin.myframe.utils;

import android.content.Context;

/**
 * Density conversion.
 */
public class ScreenUtil {

    public static int dip2px(Context context, float dpValue) {
        final float scale = context.getResources().getDisplayMetrics().density;
        return (int) (dpValue * scale + 0.5f);
    }
}
