package com.quanelin.im.model;

/**
 * IM type 2: a paid pop message shown over the room.
 */
public class CustomMsgPopMsg extends CustomMsg {
    private String desc;
    private double vote_number;

    public String getDesc() {
        return desc;
    }

    public double getVote_number() {
        return vote_number;
    }
}
