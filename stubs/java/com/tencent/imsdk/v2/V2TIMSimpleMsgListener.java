// Stand-in for com.tencent.imsdk.v2.V2TIMSimpleMsgListener (the served imsdk needs native code and Tencent's servers).
package com.tencent.imsdk.v2;

/** Incoming messages. */
public abstract class V2TIMSimpleMsgListener {
    public void onRecvGroupCustomMessage(String msgID, String groupID, V2TIMGroupMemberInfo sender, byte[] customData) {
    }
}
