/*
 * Reply model for recharge channels; each row carries its input mode, the preset amounts and the
 * allowed range, all read-only after parsing.
 */
package com.quanelin.myframe.bean;

import java.util.List;

/**
 * The channels of one recharge type. inputType 1: quickAmount (comma list) offers amounts to pick.
 */
public class ChargeChannelListBean extends BaseModel {

    private List<DataDTO> data;

    public List<DataDTO> getData() {
        return data;
    }

    public static class DataDTO {

        private int id;
        private String name;
        private int inputType;
        /**
         * One comma-separated string: "100,200,500" split on "," gives three amounts. It is not
         * turned into numbers here.
         */
        private String quickAmount;
        /**
         * rechargeMin and rechargeMax are stored as given; nothing here checks one against the
         * other.
         */
        private double rechargeMin;
        private double rechargeMax;

        public int getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public int getInputType() {
            return inputType;
        }

        public String getQuickAmount() {
            return quickAmount;
        }

        public double getRechargeMin() {
            return rechargeMin;
        }

        public double getRechargeMax() {
            return rechargeMax;
        }
    }
}
