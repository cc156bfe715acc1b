package com.quanelin.myframe.bean.room;

import com.quanelin.myframe.bean.BaseModel;

/**
 * Reply of user_video_async and simple: the room's details. data is never null, so a fresh
 * RoomInfo can be read before any reply.
 */
public class RoomInfo extends BaseModel {
    private RoomInfoModel data = new RoomInfoModel();

    public RoomInfoModel getData() {
        return data;
    }
}
