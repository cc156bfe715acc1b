/*
 * Reply model for the bank list; each row pairs a numeric id with a bank code, a display name and
 * an icon reference, all set only by parsing.
 */
package com.quanelin.myframe.bean;

import java.util.List;

/**
 * The banks a card can be bound to.
 */
public class BankInfoBean extends BaseModel {

    private List<DataDTO> data;

    public List<DataDTO> getData() {
        return data;
    }

    public static class DataDTO {

        /**
         * A numeric id, separate from the textual bankCode below.
         */
        private int id;
        private String bankCode;
        private String bankName;
        private String bankIcon;

        public int getId() {
            return id;
        }

        public String getBankCode() {
            return bankCode;
        }

        public String getBankName() {
            return bankName;
        }

        public String getBankIcon() {
            return bankIcon;
        }
    }
}
