package com.quanelin.myframe.bean.parme;

/**
 * Body of lotteryBet: the lottery, the method, the chosen games ("a&b") and the stake per game.
 * anchor is the room id, -1 outside a room.
 */
public class LotteryOutBetParme {
    private int anchor;
    private int lotteryId;
    private String methodId;
    private String betIds;
    private int chip;

    public void setAnchor(int anchor) {
        this.anchor = anchor;
    }

    public void setLotteryId(int lotteryId) {
        this.lotteryId = lotteryId;
    }

    public void setMethodId(String methodId) {
        this.methodId = methodId;
    }

    public void setBetIds(String betIds) {
        this.betIds = betIds;
    }

    public void setChip(int chip) {
        this.chip = chip;
    }
}
