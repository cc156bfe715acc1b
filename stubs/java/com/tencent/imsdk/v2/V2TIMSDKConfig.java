// Stand-in for com.tencent.imsdk.v2.V2TIMSDKConfig (the served imsdk needs native code and Tencent's servers).
package com.tencent.imsdk.v2;

public class V2TIMSDKConfig {
    public static final int V2TIM_LOG_NONE = 0;

    private int logLevel;

    public void setLogLevel(int logLevel) {
        this.logLevel = logLevel;
    }
}
