package com.quanelin.service;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

import com.quanelin.myframe.utils.LogUtil;

/**
 * Started by PollingUtils every `idle` minutes of the init data (action
 * "com.example.service.PollingService"). Nothing in the app says what a poll should do, so each
 * start is only logged and the service stops again.
 */
public class PollingService extends Service {

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        LogUtil.i("PollingService", "poll " + (intent == null ? "" : intent.getAction()));
        stopSelf(startId);
        return START_NOT_STICKY;
    }
}
