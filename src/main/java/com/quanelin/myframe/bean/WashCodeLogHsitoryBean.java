/*
 * Holds wash-code records two levels deep, read as getData().getData(). Each row is a time string
 * and two doubles, code_amount and clean_amount.
 */
package com.quanelin.myframe.bean;

import java.util.List;

/**
 * Reply of getWashCodeLog: the wash-code (rebate) records.
 */
public class WashCodeLogHsitoryBean extends BaseModel {

    private DataDTOX data;

    public DataDTOX getData() {
        return data;
    }

    public static class DataDTOX {
        private List<DataDTO> data;

        public List<DataDTO> getData() {
            return data;
        }

        public static class DataDTO {
            private String c_time;
            /**
             * Both amounts read 0.0 when absent, the same as a real zero.
             */
            private double code_amount;
            private double clean_amount;

            public String getC_time() {
                return c_time;
            }

            public double getCode_amount() {
                return code_amount;
            }

            public double getClean_amount() {
                return clean_amount;
            }
        }
    }
}
