/*
 * Reply model with two levels of data: the outer DataDTOX is the page and its inner list holds the
 * reward rows. Readers reach the rows through getData().getData().
 */
package com.quanelin.myframe.bean;

import java.util.List;

/**
 * Reply of getRewardsLog: one page of my promotion reward records.
 */
public class ExtensionRewardBean extends BaseModel {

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
            private String create_time;
            private String des;
            /**
             * money is a double amount for each reward row, while create_time stays unparsed text.
             */
            private double money;

            public String getCreate_time() {
                return create_time;
            }

            public String getDes() {
                return des;
            }

            public double getMoney() {
                return money;
            }
        }
    }
}
