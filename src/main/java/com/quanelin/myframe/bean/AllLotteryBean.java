/*
 * Reply model listing lotteries as DataDTO rows; each row has getters only, so its values stay as
 * parsed.
 */
package com.quanelin.myframe.bean;

import java.util.List;

/**
 * Every lottery with its latest draw: code = the drawn numbers separated by single spaces.
 */
public class AllLotteryBean extends BaseModel {

    private List<DataDTO> data;

    public List<DataDTO> getData() {
        return data;
    }

    public static class DataDTO {
        private int id;
        private String name;
        private String icon;
        private String issue;
        /**
         * The draw is kept as one unsplit string, for example "3 7 12" for three numbers.
         * Splitting it on " " gives those numbers, and an empty code splits into one empty entry.
         */
        private String code;
        private String analyse;

        public int getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public String getIcon() {
            return icon;
        }

        public String getIssue() {
            return issue;
        }

        public String getCode() {
            return code;
        }

        public String getAnalyse() {
            return analyse;
        }
    }
}
