// Stand-in for com.snail.antifake.jni.EmulatorDetectUtil (native emulator check, not served by any registry).
package com.snail.antifake.jni;

import android.content.Context;

public final class EmulatorDetectUtil {
    private EmulatorDetectUtil() {
    }

    /** The host counts as a real device: not an emulator. */
    public static boolean isEmulator(Context context) {
        return false;
    }
}
