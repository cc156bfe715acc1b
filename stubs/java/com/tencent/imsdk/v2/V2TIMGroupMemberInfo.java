// Stand-in for com.tencent.imsdk.v2.V2TIMGroupMemberInfo (the served imsdk needs native code and Tencent's servers).
package com.tencent.imsdk.v2;

/** The sender of a group message. */
public class V2TIMGroupMemberInfo {
    private final String userID;

    V2TIMGroupMemberInfo(String userID) {
        this.userID = userID;
    }

    public String getUserID() {
        return userID;
    }
}
