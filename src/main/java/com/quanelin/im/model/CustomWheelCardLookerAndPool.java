/*
 * Carries the nested data of a type 203 message: a count of onlookers, their head images and the
 * current amount of each pool. Gson fills all of it, and the class exposes it only through
 * getters.
 */
package com.quanelin.im.model;

import java.util.List;

/**
 * IM type 203: onlookers and pool amounts of the lucky-pool game (DreamLotteryActivity).
 */
public class CustomWheelCardLookerAndPool extends CustomMsg {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        /**
         * Sent separately from lookerList, so it can differ from that list's size. Either list is
         * null when the payload leaves it out.
         */
        private int lookerNum;
        private List<Looker> lookerList;
        private List<Pool> wheelPoolRspList;

        public int getLookerNum() {
            return lookerNum;
        }

        public List<Looker> getLookerList() {
            return lookerList;
        }

        public List<Pool> getWheelPoolRspList() {
            return wheelPoolRspList;
        }
    }

    public static class Looker {
        private String headImage;

        public String getHeadImage() {
            return headImage;
        }
    }

    public static class Pool {
        private float nowMoney;

        public float getNowMoney() {
            return nowMoney;
        }
    }
}
