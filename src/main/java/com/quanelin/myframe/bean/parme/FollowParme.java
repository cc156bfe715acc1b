package com.quanelin.myframe.bean.parme;

/**
 * Body of hostInfo and follow: the host (room id).
 */
public class FollowParme {
    private int toUserId;

    public int getToUserId() {
        return toUserId;
    }

    public void setToUserId(int toUserId) {
        this.toUserId = toUserId;
    }
}
