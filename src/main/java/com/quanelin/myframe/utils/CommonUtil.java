package com.quanelin.myframe.utils;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.os.SystemClock;

import java.math.BigDecimal;
import java.math.RoundingMode;

/**
 * Small helpers shared by the screens.
 */
public class CommonUtil {

    /**
     * The amount rounded to two decimals, without trailing zeros or exponent: 12.50 gives "12.5",
     * 100.0 gives "100".
     */
    public static String double2Str(double value) {
        return BigDecimal.valueOf(value).setScale(2, RoundingMode.HALF_UP).stripTrailingZeros().toPlainString();
    }

    /**
     * The typed amount, or 0 when the text is not a number (a decimal field takes a lone ".").
     */
    public static double parseAmount(String text) {
        try {
            return Double.parseDouble(text);
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    private static long lastClickTime;

    /**
     * True when the click may go on: false for a second click within 500 ms of the last one
     * (a clock that went back, as between test runs, lets the click through).
     */
    public static boolean isFastClick() {
        long now = SystemClock.elapsedRealtime();
        if (lastClickTime != 0 && now >= lastClickTime && now - lastClickTime < 500) {
            return false;
        }
        lastClickTime = now;
        return true;
    }

    /**
     * Puts text on the clipboard.
     */
    public static void copyText(Context context, String text) {
        ClipboardManager clipboard = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        clipboard.setPrimaryClip(ClipData.newPlainText("text", text));
    }

    /**
     * The text with the characters from start (inclusive) to end (exclusive) replaced by '*':
     * ("6222001234", 0, 6) gives "******1234".
     */
    public static String getStarString(String text, int start, int end) {
        if (start < 0 || end > text.length() || start >= end) {
            return text;
        }
        StringBuilder sb = new StringBuilder(text);
        for (int i = start; i < end; i++) {
            sb.setCharAt(i, '*');
        }
        return sb.toString();
    }
}
