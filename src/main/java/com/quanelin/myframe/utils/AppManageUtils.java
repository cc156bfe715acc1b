package com.quanelin.myframe.utils;

import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;

import java.net.Inet4Address;
import java.net.InetAddress;
import java.net.NetworkInterface;
import java.util.Collections;

/**
 * Device and app facts sent along with the start-up and login requests.
 */
public class AppManageUtils {

    /**
     * The device's IP for the requests when no public IP is known. It does not go to the network
     * (the callers run on the main thread): it is the first non-loopback IPv4 address of the
     * device, or "" when there is none. The callers pass 0.
     */
    public static String getOriginIp(int type) {
        return getHostIP();
    }

    /**
     * The first non-loopback IPv4 address of an interface that is up, or "".
     */
    public static String getHostIP() {
        try {
            for (NetworkInterface networkInterface : Collections.list(NetworkInterface.getNetworkInterfaces())) {
                if (!networkInterface.isUp() || networkInterface.isLoopback()) {
                    continue;
                }
                for (InetAddress address : Collections.list(networkInterface.getInetAddresses())) {
                    if (address instanceof Inet4Address && !address.isLoopbackAddress()) {
                        return address.getHostAddress();
                    }
                }
            }
        } catch (Exception e) {
            LogUtil.i("AppManageUtils", "getHostIP: " + e);
        }
        return "";
    }

    /**
     * The Android version, e.g. "14".
     */
    public static String getSystemVersion() {
        return Build.VERSION.RELEASE;
    }

    /**
     * The app's versionName from the package manager, or "" if it cannot be read.
     */
    public static String getVersionName(Context context) {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            return "";
        }
    }
}
