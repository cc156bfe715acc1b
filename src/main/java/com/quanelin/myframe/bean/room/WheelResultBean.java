package com.quanelin.myframe.bean.room;

import com.quanelin.myframe.bean.BaseModel;

/**
 * One turntable spin: spins left, the prize pool after it and the prize won.
 */
public class WheelResultBean extends BaseModel {
    private DataDTO data;

    public DataDTO getData() {
        return data;
    }

    public static class DataDTO {
        private int rotateTimes;
        private double prizeVal;
        private int winPrize;

        public int getRotateTimes() {
            return rotateTimes;
        }

        public double getPrizeVal() {
            return prizeVal;
        }

        public int getWinPrize() {
            return winPrize;
        }
    }
}
