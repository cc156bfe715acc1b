package com.quanelin.im.event;

/**
 * EventBus event: switch the live room to the room with this id (0 = none).
 */
public class RoomGoWeiGuanRefreshEvent {
    public int id;
}
