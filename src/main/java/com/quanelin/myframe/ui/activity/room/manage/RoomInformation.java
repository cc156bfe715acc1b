package com.quanelin.myframe.ui.activity.room.manage;

import com.quanelin.myframe.bean.room.RoomInfoModel;

/**
 * The room the user is watching, shared by the room screen, its panels and dialogs (null when no
 * room is open).
 */
public class RoomInformation {
    public static RoomInfoModel roomInfoModel;
}
