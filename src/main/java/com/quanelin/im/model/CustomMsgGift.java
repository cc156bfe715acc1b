package com.quanelin.im.model;

/**
 * IM type 1 (a gift sent in the room) and 106 (guard count: num).
 */
public class CustomMsgGift extends CustomMsg {
    private String desc;
    private String icon;
    private int num;
    /**
     * The host's ticket total after this gift.
     */
    private double vote_number;

    public String getDesc() {
        return desc;
    }

    public String getIcon() {
        return icon;
    }

    public int getNum() {
        return num;
    }

    public double getVote_number() {
        return vote_number;
    }
}
