// Stand-in for com.tencent.imsdk.v2.V2TIMSDKListener (the served imsdk needs native code and Tencent's servers).
package com.tencent.imsdk.v2;

/** Connection events of the SDK. */
public abstract class V2TIMSDKListener {
    public void onConnecting() {
    }

    public void onConnectSuccess() {
    }

    public void onConnectFailed(int code, String error) {
    }

    public void onKickedOffline() {
    }

    public void onUserSigExpired() {
    }
}
