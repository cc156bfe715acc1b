/*
 * Unwraps a paged recharge list in two steps: data is a DataDTOX whose own data list holds the
 * orders, so rows are read as getData().getData(). Each row has an order number, creation time,
 * amount, channel and status code.
 */
package com.quanelin.myframe.bean;

import java.util.List;

/**
 * One page of recharge records.
 */
public class RechargeDetailBean extends BaseModel {

    private DataDTOX data;

    public DataDTOX getData() {
        return data;
    }

    /**
     * One page of rows.
     */
    public static class DataDTOX {

        private List<DataDTO> data;

        public List<DataDTO> getData() {
            return data;
        }

        /**
         * A recharge order: status 0 pending payment, 1 paid.
         */
        public static class DataDTO {

            private String order_no;
            private String create_time;
            /**
             * A double that reads 0.0 when the key is absent, the same as a real zero.
             */
            private double money;
            private String channel;
            /**
             * A missing status reads as 0, the pending value, so a row without it looks like an
             * unpaid order.
             */
            private int status;

            public String getOrder_no() {
                return order_no;
            }

            public String getCreate_time() {
                return create_time;
            }

            public double getMoney() {
                return money;
            }

            public String getChannel() {
                return channel;
            }

            public int getStatus() {
                return status;
            }
        }
    }
}
