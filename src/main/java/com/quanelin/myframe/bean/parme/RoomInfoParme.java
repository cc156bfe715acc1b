package com.quanelin.myframe.bean.parme;

/**
 * Body of the calls about one room (user_video_async, simple, livePayDeduct).
 */
public class RoomInfoParme {
    private int room_id;

    public int getRoom_id() {
        return room_id;
    }

    public void setRoom_id(int room_id) {
        this.room_id = room_id;
    }
}
