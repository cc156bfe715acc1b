/*
 * Wraps one int type for a VIP check request; it reads 0 until set.
 */
package com.quanelin.myframe.bean.parme;

public class VipCheckParme {

    /**
     * type : 0
     */

    private int type;

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }
}
