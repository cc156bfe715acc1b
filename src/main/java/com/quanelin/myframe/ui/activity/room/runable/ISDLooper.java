package com.quanelin.myframe.ui.activity.room.runable;

/**
 * Runs a task again and again on the main thread until stopped.
 */
public interface ISDLooper {
    /**
     * Runs runnable every periodMs milliseconds, the first time after periodMs; a running loop is
     * replaced.
     */
    void start(long periodMs, Runnable runnable);

    void stop();
}
