/*
 * Models the same page shape as the detail bean, with rows that have no type field: outer bean,
 * then a DataDTOX page, then a list of DataDTO rows of code, issue and analyse strings. Accessors
 * pass values through unchanged.
 */
package com.quanelin.myframe.bean;

import java.io.Serializable;
import java.util.List;

//开奖中心
public class LotteryOpenDetailBean extends BaseModel {

    /**
     * Null until setData is called.
     */
    private DataDTOX data;

    public DataDTOX getData() {
        return data;
    }

    public void setData(DataDTOX data) {
        this.data = data;
    }

    public static class DataDTOX implements Serializable {

        /**
         * Primitive paging fields read false or 0 until set.
         */
        private boolean has_next;
        private int count;
        private int cur_page;
        /**
         * Not initialised, so this list is null until setData is called, and iterating getData()
         * on a fresh page throws NullPointerException.
         */
        private List<DataDTO> data;

        public int getCount() {
            return count;
        }

        public int getCur_page() {
            return cur_page;
        }

        public List<DataDTO> getData() {
            return data;
        }

        public boolean isHas_next() {
            return has_next;
        }

        public void setCount(int count) {
            this.count = count;
        }

        public void setCur_page(int cur_page) {
            this.cur_page = cur_page;
        }

        public void setData(List<DataDTO> data) {
            this.data = data;
        }

        public void setHas_next(boolean has_next) {
            this.has_next = has_next;
        }

        public static class DataDTO implements Serializable {

            /**
             * Each row keeps code, issue and analyse exactly as set, with no parsing or
             * validation.
             */
            private String code;
            private String issue;
            private String analyse;

            public DataDTO() {
                int i = 1 | 2;
            }

            public String getAnalyse() {
                return analyse;
            }

            public String getCode() {
                return code;
            }

            public String getIssue() {
                return issue;
            }

            public void setAnalyse(String analyse) {
                this.analyse = analyse;
            }

            public void setCode(String code) {
                this.code = code;
            }

            public void setIssue(String issue) {
                this.issue = issue;
            }
        }
    }
}
