package com.quanelin.myframe.bean.parme;

/**
 * A page request: page_num from 1, page_size rows.
 */
public class PageSizeParme {

    private int page_num;
    private int page_size;

    public void setPage_num(int page_num) {
        this.page_num = page_num;
    }

    public void setPage_size(int page_size) {
        this.page_size = page_size;
    }
}
