/*
 * Models a paged result: the outer bean holds a DataDTOX page with has_next, count and cur_page,
 * and that page holds a list of DataDTO rows, each with code, issue, analyse and an int type.
 * Values pass through the accessors unchanged.
 */
package com.quanelin.myframe.bean;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

//开奖中心
public class LotteryDetailBean extends BaseModel{

    /**
     * Null until setData runs, so reading the page or its rows needs a null check first.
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
         * Paging fields are primitives, so a page that never had them set reads as has_next false,
         * count 0 and cur_page 0.
         */
        private boolean has_next;
        private int count;
        private int cur_page;
        /**
         * Starts as an empty list so getData never returns null on a fresh page, though setData
         * can replace it with null; the getter returns this same list, so changes made by callers
         * show up here.
         */
        private List<DataDTO> data=new ArrayList<>();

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

            private String code;
            private String issue;
            private String analyse;
            /**
             * type reads 0 when never set; no range is checked here.
             */
            private int type;

            public String getAnalyse() {
                return analyse;
            }

            public String getCode() {
                return code;
            }

            public String getIssue() {
                return issue;
            }

            public int getType() {
                return type;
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

            public void setType(int type) {
                this.type = type;
            }
        }
    }
}
