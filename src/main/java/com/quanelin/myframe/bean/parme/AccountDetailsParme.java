/*
 * Builds the body of a ledger page request through setters only; with no getters, the fields are
 * read only through reflection.
 */
package com.quanelin.myframe.bean.parme;

/**
 * A ledger page: enumReqTime "today"/"yesterday"/"month", enumMoney a trade type name (null: all).
 */
public class AccountDetailsParme {

    private String enumReqTime;
    private String enumMoney;
    /**
     * Both paging fields default to 0 when unset, so set them before sending.
     */
    private int page_num;
    private int page_size;

    public void setEnumReqTime(String enumReqTime) {
        this.enumReqTime = enumReqTime;
    }

    public void setEnumMoney(String enumMoney) {
        this.enumMoney = enumMoney;
    }

    public void setPage_num(int page_num) {
        this.page_num = page_num;
    }

    public void setPage_size(int page_size) {
        this.page_size = page_size;
    }
}
