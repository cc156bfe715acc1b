package com.quanelin.myframe.bean.parme;

/**
 * Request of the mute calls: host_id = room id, buserId = the muted user.
 */
public class RoomMuteParme {
    private int host_id;
    private String buserId;

    public void setHost_id(int host_id) {
        this.host_id = host_id;
    }

    public void setBuserId(String buserId) {
        this.buserId = buserId;
    }
}
