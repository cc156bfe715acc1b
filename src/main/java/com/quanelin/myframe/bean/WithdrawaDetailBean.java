/*
 * Unwraps a page of withdrawal requests as getData().getData(). Each row gives the order number,
 * creation time, amount, destination bank name and account, and a status code.
 */
package com.quanelin.myframe.bean;

import java.util.List;

/**
 * One page of withdrawal records.
 */
public class WithdrawaDetailBean extends BaseModel {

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
         * A withdrawal request: status 0 under review, 1 paid, 2 refused.
         */
        public static class DataDTO {

            private String order_no;
            private String create_time;
            /**
             * A double that reads 0.0 if the key is absent.
             */
            private double money;
            private String bank_name;
            private String bank_account;
            /**
             * An absent status reads 0, the under-review value, so a row missing it shows as
             * pending rather than failing.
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

            public String getBank_name() {
                return bank_name;
            }

            public String getBank_account() {
                return bank_account;
            }

            public int getStatus() {
                return status;
            }
        }
    }
}
