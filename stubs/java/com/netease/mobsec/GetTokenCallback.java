// Stand-in for com.netease.mobsec.GetTokenCallback (NetEase risk-control SDK, not served by any registry).
package com.netease.mobsec;

public interface GetTokenCallback {
    /** code 200 = success, token is then the device token. */
    void onResult(int code, String msg, String token);
}
