// Stand-in for com.sd.lib.blocker.FDurationBlocker (library not served by any registry).
package com.sd.lib.blocker;

import android.os.SystemClock;

/**
 * Blocks calls that come within a given duration of the last call that was let through.
 */
public class FDurationBlocker {
    private boolean mHasLast;
    private long mLastTime;

    /**
     * @return true (block) while less than {@code duration} ms have passed since the last call that
     * returned false; otherwise records this call and returns false.
     */
    public synchronized boolean blockDuration(long duration) {
        long now = SystemClock.uptimeMillis();
        if (mHasLast && now - mLastTime < duration) {
            return true;
        }
        mHasLast = true;
        mLastTime = now;
        return false;
    }
}
