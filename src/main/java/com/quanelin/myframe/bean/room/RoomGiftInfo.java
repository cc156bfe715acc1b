package com.quanelin.myframe.bean.room;

import com.quanelin.myframe.bean.BaseModel;

import java.util.List;

/**
 * Reply of listProp and mountList: the items of the gift panel.
 */
public class RoomGiftInfo extends BaseModel {
    private List<RoomGiftModel> data;

    public List<RoomGiftModel> getData() {
        return data;
    }
}
