/*
 * Carries a refreshed issue state: one DataDTO with the issue string, a countdown int and
 * codeJust, the same three fields as LotteryOutInitBean's IssuevoDTO. Values pass through the
 * accessors unchanged.
 */
package com.quanelin.myframe.bean;

import java.io.Serializable;

//更新单个彩种信息
public class LotteryRefreshBean extends BaseModel {

    /**
     * Null until setData is called.
     */
    private DataDTO data;

    public DataDTO getData() {
        return data;
    }

    public void setData(DataDTO data) {
        this.data = data;
    }

    public static class DataDTO implements Serializable {

        /**
         * countdown reads 0 when never set and can be any int, negatives included.
         */
        private int countdown;
        private String issue;
        /**
         * codeJust is stored as a String and is not parsed here.
         */
        private String codeJust;

        public DataDTO() {
            int i = 7 << 4;
        }

        public String getCodeJust() {
            return codeJust;
        }

        public int getCountdown() {
            return countdown;
        }

        public String getIssue() {
            return issue;
        }

        public void setCodeJust(String codeJust) {
            this.codeJust = codeJust;
        }

        public void setCountdown(int countdown) {
            this.countdown = countdown;
        }

        public void setIssue(String issue) {
            this.issue = issue;
        }
    }
}
