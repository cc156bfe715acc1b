/*
 * Reply model nested like ExtensionRewardBean: DataDTOX is the page and its inner list holds one
 * row per user, so the rows are reached through getData().getData().
 */
package com.quanelin.myframe.bean;

import java.util.List;

/**
 * Reply of getUserLog: the users brought in by my promotion and the commission each earned me.
 */
public class ExtensionUserBean extends BaseModel {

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
            private String code;
            private String create_time;
            /**
             * commission is a double amount for each user, and code is that user's identifier kept
             * as text.
             */
            private double commission;
            /**
             * level is an int, the same type as ExtensionListBean's level field, so a row can be
             * matched to that list by value.
             */
            private int level;

            public String getCode() {
                return code;
            }

            public String getCreate_time() {
                return create_time;
            }

            public double getCommission() {
                return commission;
            }

            public int getLevel() {
                return level;
            }
        }
    }
}
