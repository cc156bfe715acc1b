package com.quanelin.myframe.bean.parme;

/**
 * Body of getCustomerList: the kind of channel (1 = customer service).
 */
public class CustomerParme {
    private int type;

    public void setType(int type) {
        this.type = type;
    }
}
