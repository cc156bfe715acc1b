package com.quanelin.myframe.bean.parme;

/**
 * Request of one page of live rooms: cate = category (RoomClassFyModel classfy), page_num from 1,
 * page_size, condition = a room or host name to search for ("" for all).
 */
public class VideoParme {
    private int cate;
    private int page_num;
    private int page_size;
    private String condition;

    public void setCate(int cate) {
        this.cate = cate;
    }

    public void setPage_num(int page_num) {
        this.page_num = page_num;
    }

    public void setPage_size(int page_size) {
        this.page_size = page_size;
    }

    public void setCondition(String condition) {
        this.condition = condition;
    }
}
