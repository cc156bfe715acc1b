/*
 * Repeats a task on the main thread by reposting one fixed Runnable through a Handler. The start
 * and stop methods share the period and task fields, which the loop reads on each tick.
 */
package com.quanelin.myframe.ui.activity.room.runable;

import android.os.Handler;
import android.os.Looper;

/**
 * ISDLooper on the main looper.
 */
public class SDSimpleLooper implements ISDLooper {
    private final Handler handler = new Handler(Looper.getMainLooper());
    private long periodMs;
    private Runnable runnable;

    private final Runnable loop = new Runnable() {
        @Override
        public void run() {
            Runnable task = runnable;
            if (task == null) {
                return;
            }
            // The next tick is posted before the task runs, so a stop() called from inside the
            // task removes it. A null task ends the loop.
            handler.postDelayed(this, periodMs);
            task.run();
        }
    };

    @Override
    public void start(long periodMs, Runnable runnable) {
        // Cancels any loop already in flight, so two chains never run at once.
        stop();
        this.periodMs = periodMs;
        this.runnable = runnable;
        handler.postDelayed(loop, periodMs);
    }

    @Override
    public void stop() {
        handler.removeCallbacks(loop);
        runnable = null;
    }
}
