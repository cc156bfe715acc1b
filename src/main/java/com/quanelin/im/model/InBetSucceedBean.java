package com.quanelin.im.model;

import com.quanelin.myframe.bean.BaseModel;

/**
 * Reply of a bet placed from the game betting bar.
 */
public class InBetSucceedBean extends BaseModel {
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
