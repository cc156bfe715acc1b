package com.quanelin.im.model;

/**
 * IM type 102: the host's heat (ticket total) changed.
 */
public class ModelReduGengxin extends CustomMsg {
    private double vote_number;

    public double getVote_number() {
        return vote_number;
    }
}
