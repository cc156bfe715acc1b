// Stand-in for com.tencent.imsdk.v2.V2TIMMessage (the served imsdk needs native code and Tencent's servers).
package com.tencent.imsdk.v2;

/** A sent message; the app only receives it in callbacks and reads nothing from it. */
public class V2TIMMessage {
    V2TIMMessage() {
    }
}
