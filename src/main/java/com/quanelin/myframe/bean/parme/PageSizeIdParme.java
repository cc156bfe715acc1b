package com.quanelin.myframe.bean.parme;

/**
 * A page of recharge records of one recharge_type (10 online, 20 offline).
 */
public class PageSizeIdParme {

    private int page_num;
    private int page_size;
    private int recharge_type;

    public void setPage_num(int page_num) {
        this.page_num = page_num;
    }

    public void setPage_size(int page_size) {
        this.page_size = page_size;
    }

    public void setRecharge_type(int recharge_type) {
        this.recharge_type = recharge_type;
    }
}
