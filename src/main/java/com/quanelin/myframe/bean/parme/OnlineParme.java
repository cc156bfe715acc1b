package com.quanelin.myframe.bean.parme;

/**
 * A recharge order: the amount and the channel.
 */
public class OnlineParme {

    private double money;
    private int payChannelId;

    public void setMoney(double money) {
        this.money = money;
    }

    public void setPayChannelId(int payChannelId) {
        this.payChannelId = payChannelId;
    }
}
