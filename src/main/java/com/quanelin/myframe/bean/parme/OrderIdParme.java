/*
 * Names one coin-market order by its string id, set through setOrderId.
 */
package com.quanelin.myframe.bean.parme;

/**
 * A coin-market order.
 */
public class OrderIdParme {

    private String orderId;

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }
}
