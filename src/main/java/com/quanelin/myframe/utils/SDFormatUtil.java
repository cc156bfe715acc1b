package com.quanelin.myframe.utils;

import java.text.DecimalFormat;
import java.util.Calendar;
import java.util.Locale;

/**
 * Number formatting and checks for the money shown on screen.
 */
public class SDFormatUtil {

    /**
     * Two decimals with thousands grouping, e.g. 12345.6 gives "12,345.60".
     */
    public static String formatNumber(float number) {
        return new DecimalFormat("#,##0.00").format(number);
    }

    /**
     * True for a whole number written with digits only (an optional leading minus).
     */
    public static boolean isInteger(String text) {
        return text != null && text.matches("-?\\d+");
    }

    /**
     * Two decimals: 12.5 gives "12.50".
     */
    public static String doubleTransform(double value) {
        return String.format(Locale.CHINA, "%.2f", value);
    }

    /**
     * Seconds left in the current period of the given length in minutes, periods counted from
     * midnight.
     */
    public static int getCutDown(int minutes) {
        int period = Math.max(1, minutes) * 60;
        Calendar c = Calendar.getInstance();
        int secondsOfDay = c.get(Calendar.HOUR_OF_DAY) * 3600 + c.get(Calendar.MINUTE) * 60 + c.get(Calendar.SECOND);
        return period - secondsOfDay % period;
    }

    /**
     * Issue of the current period of the given length in minutes: the date and the period number of
     * the day, e.g. "20240101-0123".
     */
    public static String getLotteryIssue(int minutes) {
        int period = Math.max(1, minutes) * 60;
        Calendar c = Calendar.getInstance();
        int secondsOfDay = c.get(Calendar.HOUR_OF_DAY) * 3600 + c.get(Calendar.MINUTE) * 60 + c.get(Calendar.SECOND);
        return String.format(Locale.CHINA, "%04d%02d%02d-%04d", c.get(Calendar.YEAR), c.get(Calendar.MONTH) + 1,
                c.get(Calendar.DAY_OF_MONTH), secondsOfDay / period + 1);
    }

    /**
     * At most two decimals, no trailing zeros: 30.0 gives "30", 12.5 gives "12.5".
     */
    public static String doubleTransform2(double value) {
        return new DecimalFormat("0.##").format(value);
    }

    /**
     * A Chinese money amount: values from 10000 up in 万 ("1.23万"), others with two decimals; with
     * unit the amount ends in "元".
     */
    public static String formatMoneyChina(double value, boolean unit) {
        String text = value >= 10000 ? new DecimalFormat("0.##").format(value / 10000) + "万" : doubleTransform(value);
        return unit ? text + "元" : text;
    }
}
