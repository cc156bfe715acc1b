package com.quanelin.im.event;

/**
 * EventBus event: switch the live room in place to the given host's room.
 */
public class RoomRefreshEvent {
    public String id;
    public String nPlayFlv;
    public String hostName;
    public String group_id;
}
