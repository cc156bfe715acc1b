package com.quanelin.myframe.bean;

import java.util.List;

/**
 * One page of the money flow shown on the withdrawal screen.
 */
public class WithdrawlFolwBean extends BaseModel {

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
         * A flow line: its text, the signed amount and the balance after it.
         */
        public static class DataDTO {

            private String create_time;
            private String des;
            private double money;
            private double total;

            public String getCreate_time() {
                return create_time;
            }

            public String getDes() {
                return des;
            }

            public double getMoney() {
                return money;
            }

            public double getTotal() {
                return total;
            }
        }
    }
}
