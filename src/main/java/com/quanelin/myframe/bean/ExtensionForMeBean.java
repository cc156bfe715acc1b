/*
 * Reply model with a single data object for the user's promotion summary. The invite code and link
 * are strings, the user count is an int and the commission total is a double.
 */
package com.quanelin.myframe.bean;

/**
 * Reply of getExtensionForMe: my invite code and link and my promotion totals.
 */
public class ExtensionForMeBean extends BaseModel {

    private DataDTO data;

    public DataDTO getData() {
        return data;
    }

    public static class DataDTO {
        private String invite_code;
        private String invite_url;
        /**
         * A whole-number count of users, unlike the fractional commission total below.
         */
        private int total_user;
        private double total_commission;

        public String getInvite_code() {
            return invite_code;
        }

        public String getInvite_url() {
            return invite_url;
        }

        public int getTotal_user() {
            return total_user;
        }

        public double getTotal_commission() {
            return total_commission;
        }
    }
}
