package com.quanelin.im.model;

/**
 * IM type 101: a lottery event. act 1 = countdown of a new round, 2 = a bet (or a win line)
 * broadcast to the room, 4 = the draw.
 */
public class CustomMsgCaipiao extends CustomMsg {
    private int act;
    private DataBean data;

    public int getAct() {
        return act;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        /**
         * The lottery id (2001 = baccarat).
         */
        private int id;
        private String name;
        /**
         * The drawn numbers, space separated.
         */
        private String code;
        private String lotteryIssue;
        private String curIssue;
        private int cutDown;
        private String msg;
        private String userId;
        /**
         * Baccarat only: 2 = bet broadcast, 3 = balance change of userId.
         */
        private int at;
        private double diamonds;
        private String analyse;
        private int analyseGameId;
        private BetInfo betInfo;

        public int getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public String getCode() {
            return code;
        }

        public String getLotteryIssue() {
            return lotteryIssue;
        }

        public String getCurIssue() {
            return curIssue;
        }

        public int getCutDown() {
            return cutDown;
        }

        public String getMsg() {
            return msg;
        }

        public String getUserId() {
            return userId;
        }

        public int getAt() {
            return at;
        }

        public double getDiamonds() {
            return diamonds;
        }

        public String getAnalyse() {
            return analyse;
        }

        public int getAnalyseGameId() {
            return analyseGameId;
        }

        public BetInfo getBetInfo() {
            return betInfo;
        }
    }

    /**
     * The bet of a broadcast line, used to place the same bet (follow-bet).
     */
    public static class BetInfo {
        private int kindID;
        private int price;
        private String bet_select;
        private int method_id;

        public int getKindID() {
            return kindID;
        }

        public int getPrice() {
            return price;
        }

        public String getBet_select() {
            return bet_select;
        }

        public int getMethod_id() {
            return method_id;
        }
    }
}
