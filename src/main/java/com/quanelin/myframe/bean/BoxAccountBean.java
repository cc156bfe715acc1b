/*
 * Reply model with a single data object rather than a list; both amounts are doubles, and a field
 * the parser never writes keeps Java's default of 0.0.
 */
package com.quanelin.myframe.bean;

/**
 * The safe box and wallet amounts.
 */
public class BoxAccountBean extends BaseModel {

    private DataDTO data;

    public DataDTO getData() {
        return data;
    }

    public static class DataDTO {

        private double box_account;
        private double total_account;

        public double getBox_account() {
            return box_account;
        }

        public double getTotal_account() {
            return total_account;
        }
    }
}
