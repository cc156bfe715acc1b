/*
 * Maps one page of the user's bet history. The reply's data wraps a has_next flag and the list of
 * bet entries, and a caller reads the entries through getData().getData(). Every nested type also
 * implements Serializable, because Java serialization of the outer model walks its whole tree. A
 * non-serializable field type would make that walk throw NotSerializableException.
 */
package com.quanelin.myframe.bean.room;

import com.quanelin.myframe.bean.BaseModel;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * One page of the user's bets on a lottery. status: 0 waiting for the draw, 1 won, 2 lost, 3 stake
 * returned.
 */
public class LotteryBetRecordModel extends BaseModel implements Serializable {
    /**
     * Has no default, so it stays null until a reply fills it, unlike the inner list.
     */
    private DataBeanX data;

    public DataBeanX getData() {
        return data;
    }

    public static class DataBeanX implements Serializable {
        /**
         * Tells whether another page follows this one. Read it to decide whether to request the
         * next page.
         */
        private boolean has_next;
        /**
         * Starts as an empty list, so a fresh DataBeanX can be iterated without a null check; a
         * reply that carries the field replaces it.
         */
        private List<DataBean> data = new ArrayList<>();

        public boolean isHas_next() {
            return has_next;
        }

        public List<DataBean> getData() {
            return data;
        }

        public static class DataBean implements Serializable {
            private String issue;
            /**
             * cost and prize are strings, so amounts keep the reply's formatting and must be
             * parsed before any arithmetic.
             */
            private String cost;
            private int status;
            private String prize;
            private String betSelect;
            private String betTime;
            private String analyse;
            private String code;
            private String winOrLoseResult;
            private String playOrBank;

            public String getIssue() {
                return issue;
            }

            public String getCost() {
                return cost;
            }

            public int getStatus() {
                return status;
            }

            public String getPrize() {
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

            public String getCode() {
                return code;
            }

            public String getWinOrLoseResult() {
                return winOrLoseResult;
            }

            public String getPlayOrBank() {
                return playOrBank;
            }
        }
    }
}
