package com.quanelin.im.model;

/**
 * IM type 108: a system line of the room (e.g. someone followed the host).
 */
public class CustomMsgFollow extends CustomMsg {
    private String desc;

    public String getDesc() {
        return desc;
    }
}
