/*
 * Holds an id, a lottery id and paging numbers for a lottery query; all four are primitive ints,
 * so an unset field reads as 0 rather than null.
 */
package com.quanelin.myframe.bean.parme;

public class LotteryOutParme {

    private int id;
    private int lotteryId;
    /**
     * page_num and page_size are passed through unchanged, and no lower bound is enforced here.
     */
    private int page_num;
    private int page_size;

    public int getId() {
        return id;
    }

    public int getLotteryId() {
        return lotteryId;
    }

    public int getPage_num() {
        return page_num;
    }

    public int getPage_size() {
        return page_size;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setLotteryId(int lotteryId) {
        this.lotteryId = lotteryId;
    }

    public void setPage_num(int page_num) {
        this.page_num = page_num;
    }

    public void setPage_size(int page_size) {
        this.page_size = page_size;
    }
}
