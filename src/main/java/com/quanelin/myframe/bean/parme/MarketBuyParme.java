package com.quanelin.myframe.bean.parme;

/**
 * A page of coin-market orders: type 1 offers to buy, 2 my sell offers, 3 my orders.
 */
public class MarketBuyParme {

    private int type;
    private int pageNum;
    private int pageSize;

    public void setType(int type) {
        this.type = type;
    }

    public void setPageNum(int pageNum) {
        this.pageNum = pageNum;
    }

    public void setPageSize(int pageSize) {
        this.pageSize = pageSize;
    }
}
