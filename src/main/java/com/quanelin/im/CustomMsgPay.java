package com.quanelin.im;

import com.quanelin.im.model.CustomMsg;

/**
 * IM type 40: the host made the room pay-to-watch; live_fee is the fee per show.
 */
public class CustomMsgPay extends CustomMsg {
    private int live_fee;

    public int getLive_fee() {
        return live_fee;
    }
}
