package com.quanelin.im.event;

import com.quanelin.im.model.CustomMsg;

/**
 * EventBus event for one received IM custom message (posted by TIMMsgModel).
 */
public class EventCustomMsg {
    public CustomMsg msg;

    public EventCustomMsg(CustomMsg msg) {
        this.msg = msg;
    }
}
