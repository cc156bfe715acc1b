package com.quanelin.myframe.bean.parme;

/**
 * The recharge type whose channels are wanted.
 */
public class RechargeOnlineParme {

    private String typeId;

    public void setTypeId(String typeId) {
        this.typeId = typeId;
    }
}
