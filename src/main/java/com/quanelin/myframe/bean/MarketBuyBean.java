/*
 * Holds one reply listing coin-market orders as DataDTO rows, each with an order id, amount, time,
 * buyer, seller, a status code and an audit result. Every field is private and has only a getter,
 * so fields can only be filled by reflection and are read-only to callers.
 */
package com.quanelin.myframe.bean;

import java.util.List;

/**
 * Coin-market orders. status -1 refused, 1 to pay, 2 paid (waiting for the coins), 3 done; isAudit -1/0/1.
 */
public class MarketBuyBean extends BaseModel {

    private List<DataDTO> data;

    public List<DataDTO> getData() {
        return data;
    }

    public static class DataDTO {

        private String orderId;
        /**
         * The amount is kept as text, so parse it before any arithmetic; it is null when the reply
         * omits it.
         */
        private String money;
        private String time;
        private String buyer;
        private String seller;
        /**
         * status and isAudit are ints, so a missing key reads as 0. That is not a status value
         * listed above, but it is a valid isAudit value.
         */
        private int status;
        private String auditDesc;
        private int isAudit;
        private String buyerRateStr;

        public String getOrderId() {
            return orderId;
        }

        public String getMoney() {
            return money;
        }

        public String getTime() {
            return time;
        }

        public String getBuyer() {
            return buyer;
        }

        public String getSeller() {
            return seller;
        }

        public int getStatus() {
            return status;
        }

        public String getAuditDesc() {
            return auditDesc;
        }

        public int getIsAudit() {
            return isAudit;
        }

        public String getBuyerRateStr() {
            return buyerRateStr;
        }
    }
}
