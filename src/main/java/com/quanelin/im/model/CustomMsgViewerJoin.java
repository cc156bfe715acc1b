package com.quanelin.im.model;

/**
 * IM type 107: a viewer entered the room.
 */
public class CustomMsgViewerJoin extends CustomMsg {
    private int watch_number;

    public int getWatch_number() {
        return watch_number;
    }
}
