// Stand-in for com.netease.mobsec.InitCallback (NetEase risk-control SDK, not served by any registry).
package com.netease.mobsec;

public interface InitCallback {
    /** code 200 = success. */
    void onResult(int code, String msg);
}
