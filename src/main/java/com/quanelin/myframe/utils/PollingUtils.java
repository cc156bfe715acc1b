package com.quanelin.myframe.utils;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.SystemClock;

/**
 * Starts a service again and again through the AlarmManager.
 */
public class PollingUtils {

    /**
     * Starts cls with the given action every `seconds` seconds, first after one interval. A new
     * call replaces the earlier alarm of the same service. Nothing is scheduled for seconds <= 0.
     */
    public static void startPollingService(Context context, int seconds, Class<?> cls, String action) {
        if (seconds <= 0) {
            return;
        }
        AlarmManager manager = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
        if (manager == null) {
            return;
        }
        Intent intent = new Intent(context, cls);
        intent.setAction(action);
        PendingIntent pendingIntent = PendingIntent.getService(context, 0, intent,
                PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
        long interval = seconds * 1000L;
        manager.setRepeating(AlarmManager.ELAPSED_REALTIME, SystemClock.elapsedRealtime() + interval, interval, pendingIntent);
    }
}
