package com.quanelin.myframe.bean.parme;

/**
 * Request of the turntable rules and history: wheelType 0 money wheel, 1 skin wheel; type 1 = own spins.
 */
public class TurnTableHistoryParma {
    private int type;
    private int wheelType;
    private int page_num;
    private int page_size;

    public void setType(int type) {
        this.type = type;
    }

    public void setWheelType(int wheelType) {
        this.wheelType = wheelType;
    }

    public void setPage_num(int page_num) {
        this.page_num = page_num;
    }

    public void setPage_size(int page_size) {
        this.page_size = page_size;
    }
}
