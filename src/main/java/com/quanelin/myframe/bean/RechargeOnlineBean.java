package com.quanelin.myframe.bean;

/**
 * data: the payment link of the recharge order.
 */
public class RechargeOnlineBean extends BaseModel {

    private String data;

    public String getData() {
        return data;
    }
}
