package com.quanelin.myframe.bean.parme;

/**
 * Request of the room lottery calls: id (getLottery, issue, rule), lotteryId with paging (record,
 * betRecord), and the bet itself (anchor = room id, methodId, betIds "a&b", chip per selection).
 */
public class LotteryRoomParme {
    private int id;
    private int lotteryId;
    private int methodId;
    private String betIds;
    private double chip;
    private int anchor;
    private int page_num;
    private int page_size;

    public void setId(int id) {
        this.id = id;
    }

    public void setLotteryId(int lotteryId) {
        this.lotteryId = lotteryId;
    }

    public void setMethodId(int methodId) {
        this.methodId = methodId;
    }

    public void setBetIds(String betIds) {
        this.betIds = betIds;
    }

    public void setChip(double chip) {
        this.chip = chip;
    }

    public void setAnchor(int anchor) {
        this.anchor = anchor;
    }

    public void setPage_num(int page_num) {
        this.page_num = page_num;
    }

    public void setPage_size(int page_size) {
        this.page_size = page_size;
    }
}
