/*
 * Reply model for a paged bet history: DataDTOX is the page, holding a has_next flag and the rows,
 * and each DataDTO row is one bet with the draw it belongs to. Readers take the rows from
 * getData().getData() and check isHas_next() before asking for another page.
 */
package com.quanelin.myframe.bean;

import java.util.List;

/**
 * Reply of lotteryBetRecord: one page of the user's bets on a lottery, newest first. status 0 =
 * waiting for the draw, 1 = won (prize), 2 = lost; code and analyse are the draw's.
 */
public class LotteryBetRecordBean extends BaseModel {

    private DataDTOX data;

    public DataDTOX getData() {
        return data;
    }

    public static class DataDTOX {
        /**
         * This is a primitive boolean, so it reads false when the reply leaves it out, the same as
         * on the last page.
         */
        private boolean has_next;
        private List<DataDTO> data;

        public boolean isHas_next() {
            return has_next;
        }

        public List<DataDTO> getData() {
            return data;
        }

        public static class DataDTO {
            private String issue;
            private String code;
            private int status;
            /**
             * prize is a double while cost is a string, so cost has to be parsed before the two
             * are combined, for example with Double.parseDouble("10").
             */
            private double prize;
            /**
             * betSelect and betTime stay raw text; the chosen numbers and the time are not parsed
             * here.
             */
            private String betSelect;
            private String betTime;
            private String analyse;
            private String cost;

            public String getIssue() {
                return issue;
            }

            public String getCode() {
                return code;
            }

            public int getStatus() {
                return status;
            }

            public double getPrize() {
                return prize;
            }

            public String getBetSelect() {
                return betSelect;
            }

            public String getBetTime() {
                return betTime;
            }

            public String getAnalyse() {
                return analyse;
            }

            public String getCost() {
                return cost;
            }
        }
    }
}
