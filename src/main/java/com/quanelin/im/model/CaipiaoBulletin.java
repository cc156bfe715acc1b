/*
 * Holds the payload of a type 103 message as Gson parses it: the winner, the lottery and the
 * amount, all inside the nested data object.
 */
package com.quanelin.im.model;

/**
 * IM type 103: a lottery win broadcast to every room.
 */
public class CaipiaoBulletin extends CustomMsg {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private String nickName;
        private String lotteryName;
        /**
         * A double, so fractional prize amounts are kept as sent.
         */
        private double prize;

        public String getNickName() {
            return nickName;
        }

        public String getLotteryName() {
            return lotteryName;
        }

        public double getPrize() {
            return prize;
        }
    }
}
