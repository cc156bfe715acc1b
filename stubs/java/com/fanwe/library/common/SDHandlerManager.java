// Stand-in for com.fanwe.library.common.SDHandlerManager (library not served by any registry).
package com.fanwe.library.common;

import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;

/**
 * Shared handlers: one on the main thread, one on a background HandlerThread (each made again
 * when its looper is gone, e.g. after a test run reset the loopers).
 */
public final class SDHandlerManager {
    private static Handler sMainHandler;
    private static Handler sBackgroundHandler;

    private SDHandlerManager() {
    }

    public static synchronized Handler getMainHandler() {
        if (sMainHandler == null || sMainHandler.getLooper() != Looper.getMainLooper()) {
            sMainHandler = new Handler(Looper.getMainLooper());
        }
        return sMainHandler;
    }

    public static synchronized Handler getBackgroundHandler() {
        if (sBackgroundHandler == null || !sBackgroundHandler.getLooper().getThread().isAlive()) {
            HandlerThread thread = new HandlerThread("SDHandlerManager");
            thread.start();
            sBackgroundHandler = new Handler(thread.getLooper());
        }
        return sBackgroundHandler;
    }
}
