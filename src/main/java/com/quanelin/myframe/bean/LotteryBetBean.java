package com.quanelin.myframe.bean;

/**
 * Reply of lotteryBet: the balance after the bet.
 */
public class LotteryBetBean extends BaseModel {

    private DataDTO data;

    public DataDTO getData() {
        return data;
    }

    public static class DataDTO {
        private double money;

        public double getMoney() {
            return money;
        }
    }
}
