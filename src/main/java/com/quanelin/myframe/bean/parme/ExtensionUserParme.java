package com.quanelin.myframe.bean.parme;

/**
 * Body of getUserLog: the page of users.
 */
public class ExtensionUserParme {
    private int page_num;
    private int page_size;

    public void setPage_num(int page_num) {
        this.page_num = page_num;
    }

    public void setPage_size(int page_size) {
        this.page_size = page_size;
    }
}
