package com.quanelin.myframe.bean;

import java.util.List;

/**
 * One page of the account ledger (account details, safe-box history).
 */
public class AccountDetailsBean extends BaseModel {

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
         * A ledger line: money out (pay) or in (income) and the balance after it (total).
         */
        public static class DataDTO {

            private String create_time;
            private String des;
            private double pay;
            private double income;
            private double total;

            public String getCreate_time() {
                return create_time;
            }

            public String getDes() {
                return des;
            }

            public double getPay() {
                return pay;
            }

            public double getIncome() {
                return income;
            }

            public double getTotal() {
                return total;
            }
        }
    }
}
