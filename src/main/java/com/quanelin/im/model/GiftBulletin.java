/*
 * Holds the payload of a type 104 message: the sender, the receiving host, the gift and how many
 * were given, all inside the nested data object filled by Gson.
 */
package com.quanelin.im.model;

/**
 * IM type 104: a big gift broadcast to every room.
 */
public class GiftBulletin extends CustomMsg {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private String nickName;
        private String hostName;
        private String giftName;
        /**
         * Stays 0 when the payload has no num field.
         */
        private int num;

        public String getNickName() {
            return nickName;
        }

        public String getHostName() {
            return hostName;
        }

        public String getGiftName() {
            return giftName;
        }

        public int getNum() {
            return num;
        }
    }
}
