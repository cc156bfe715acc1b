package com.quanelin.myframe.bean.room;

import org.greenrobot.greendao.annotation.Entity;
import org.greenrobot.greendao.annotation.Id;

/**
 * A pay-to-watch room the user has previewed, stored locally: the room id and when the preview
 * started (ms).
 */
@Entity
public class Pay {
    @Id(autoincrement = true)
    private Long _id;
    private String roomId;
    private long time;

    public Pay(Long _id, String roomId, long time) {
        this._id = _id;
        this.roomId = roomId;
        this.time = time;
    }

    public Pay() {
    }

    public Long get_id() {
        return this._id;
    }

    public void set_id(Long _id) {
        this._id = _id;
    }

    public String getRoomId() {
        return this.roomId;
    }

    public void setRoomId(String roomId) {
        this.roomId = roomId;
    }

    public long getTime() {
        return this.time;
    }

    public void setTime(long time) {
        this.time = time;
    }
}
