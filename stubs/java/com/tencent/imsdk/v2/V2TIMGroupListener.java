// Stand-in for com.tencent.imsdk.v2.V2TIMGroupListener (the served imsdk needs native code and Tencent's servers).
package com.tencent.imsdk.v2;

/** Group events. */
public abstract class V2TIMGroupListener {
    /** Custom data the server pushes to a group. */
    public void onReceiveRESTCustomData(String groupID, byte[] customData) {
    }
}
