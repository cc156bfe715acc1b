/*
 * Wraps one DataDTO payload in a BaseModel subclass, and DataDTO is a flat Serializable record of
 * account fields with a getter and setter for each. Nothing is computed or checked: each getter
 * returns its field and each setter stores its argument unchanged, so a reader sees exactly what
 * was last set.
 */
package com.quanelin.myframe.bean;

import java.io.Serializable;

public class LoginBean extends BaseModel {

    /**
     * Null until setData is called, so callers must check it before reading any nested field.
     */
    private DataDTO data;

    public DataDTO getData() {
        return data;
    }

    public void setData(DataDTO data) {
        this.data = data;
    }

    /**
     * Implements Serializable without declaring serialVersionUID, so Java computes one from the
     * class shape; adding, removing or retyping a field makes copies serialized before the change
     * fail to deserialize.
     */
    public static class DataDTO implements Serializable {

        /**
         * Primitive fields read 0, 0.0 or false when never set, so an unset value cannot be told
         * apart from a real zero; String fields read null.
         */
        private int status;
        private double code_total;
        private double code_account;
        private String head_img;
        private String user_name;
        private String id;
        private String nick_name;
        private int pID;
        private String phone;
        /**
         * Amounts are doubles, so sums round in binary: 0.1 + 0.2 gives 0.30000000000000004, and
         * totals built from these fields can carry that error.
         */
        private double total_account;
        private int vip;
        private String token;
        /**
         * Both level fields are doubles, so level_integral / next_level_integral runs in floating
         * point: 150.0 / 200.0 gives 0.75, and with next_level_integral still 0.0 it gives
         * Infinity (or NaN for 0.0 / 0.0) instead of throwing.
         */
        private double next_level_integral;
        private double level_integral;

        public double getCode_account() {
            return code_account;
        }

        public double getCode_total() {
            return code_total;
        }

        public String getHead_img() {
            return head_img;
        }

        public String getId() {
            return id;
        }

        public double getLevel_integral() {
            return level_integral;
        }

        public double getNext_level_integral() {
            return next_level_integral;
        }

        public String getNick_name() {
            return nick_name;
        }

        public int getPID() {
            return pID;
        }

        public String getPhone() {
            return phone;
        }

        public int getStatus() {
            return status;
        }

        public String getToken() {
            return token;
        }

        public double getTotal_account() {
            return total_account;
        }

        public String getUser_name() {
            return user_name;
        }

        public int getVip() {
            return vip;
        }

        public void setCode_account(double code_account) {
            this.code_account = code_account;
        }

        public void setCode_total(double code_total) {
            this.code_total = code_total;
        }

        public void setHead_img(String head_img) {
            this.head_img = head_img;
        }

        public void setId(String id) {
            this.id = id;
        }

        public void setLevel_integral(double level_integral) {
            this.level_integral = level_integral;
        }

        public void setNext_level_integral(double next_level_integral) {
            this.next_level_integral = next_level_integral;
        }

        public void setNick_name(String nick_name) {
            this.nick_name = nick_name;
        }

        public void setPID(int pID) {
            this.pID = pID;
        }

        public void setPhone(String phone) {
            this.phone = phone;
        }

        public void setStatus(int status) {
            this.status = status;
        }

        public void setToken(String token) {
            this.token = token;
        }

        public void setTotal_account(double total_account) {
            this.total_account = total_account;
        }

        public void setUser_name(String user_name) {
            this.user_name = user_name;
        }

        public void setVip(int vip) {
            this.vip = vip;
        }
    }
}
