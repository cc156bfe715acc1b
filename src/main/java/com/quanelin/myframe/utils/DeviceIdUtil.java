package com.quanelin.myframe.utils;

import android.content.Context;
import android.provider.Settings;

/**
 * The device id shown (and copied) in the settings.
 */
public class DeviceIdUtil {

    public static String getDeviceId(Context context) {
        return Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
    }
}
