/*
 * Gives the bank name, account holder and account number inside one DataDTO, all as strings that
 * are null when absent.
 */
package com.quanelin.myframe.bean;

/**
 * The account the buyer of a coin-market order pays from.
 */
public class ReceiptDetailPayBean extends BaseModel {

    /**
     * Null when the reply has no data object.
     */
    private DataDTO data;

    public DataDTO getData() {
        return data;
    }

    public static class DataDTO {

        private String buyBankName;
        private String buyBankUsername;
        private String buyBankAccount;

        public String getBuyBankName() {
            return buyBankName;
        }

        public String getBuyBankUsername() {
            return buyBankUsername;
        }

        public String getBuyBankAccount() {
            return buyBankAccount;
        }
    }
}
