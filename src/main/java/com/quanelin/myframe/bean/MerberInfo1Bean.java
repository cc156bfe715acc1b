/*
 * Holds a member profile as one DataDTO with identity, contact, balance and level fields. Each
 * getter returns its field as stored and each setter stores its argument unchanged, with no
 * validation or derived values.
 */
package com.quanelin.myframe.bean;

import java.io.Serializable;

//会员基本信息
public class MerberInfo1Bean extends BaseModel {

    /**
     * Null until setData is called.
     */
    private DataDTO data;

    public DataDTO getData() {
        return data;
    }

    public void setData(DataDTO data) {
        this.data = data;
    }

    /**
     * Serializable without a declared serialVersionUID, so changing the field list changes the
     * computed ID and breaks reading older serialized copies.
     */
    public static class DataDTO implements Serializable {

        /**
         * Primitive fields read 0, 0.0 or false until set, so an unset status or vip looks the
         * same as a real 0.
         */
        private int status;
        private double code_total;
        /**
         * speak is read through isSpeak, following the boolean accessor style; it is false until
         * set.
         */
        private boolean speak;
        private double code_account;
        /**
         * sex is a plain int and no allowed values are enforced here; unset reads 0.
         */
        private int sex;
        private String inviter_code;
        /**
         * birth_day is kept as a String, not parsed or checked as a date.
         */
        private String birth_day;
        private String head_img;
        private String user_name;
        private String id;
        private String real_name;
        private int pid;
        private String nick_name;
        private String phone;
        private String email;
        /**
         * Balances are doubles, so sums round in binary: 0.1 + 0.2 gives 0.30000000000000004.
         */
        private double total_account;
        private String qq;
        private String wechat;
        /**
         * level_integral is a double and next_level_integral an int, so level_integral /
         * next_level_integral is done in floating point: 50.0 / 200 gives 0.25, and with
         * next_level_integral still 0 the result is Infinity (or NaN for 0.0 / 0), not an
         * exception.
         */
        private double level_integral;
        private int next_level_integral;
        private int vip;
        /**
         * token is typed Object, so getToken can return any type and callers must check it before
         * casting; it is null until set.
         */
        private Object token;

        public String getBirth_day() {
            return birth_day;
        }

        public double getCode_account() {
            return code_account;
        }

        public double getCode_total() {
            return code_total;
        }

        public String getEmail() {
            String email = this.email;
            int i = 6 ^ 4;
            return email;
        }

        public String getHead_img() {
            return head_img;
        }

        public String getId() {
            return id;
        }

        public String getInviter_code() {
            return inviter_code;
        }

        public double getLevel_integral() {
            return level_integral;
        }

        public int getNext_level_integral() {
            return next_level_integral;
        }

        public String getNick_name() {
            return nick_name;
        }

        public String getPhone() {
            return phone;
        }

        public int getPid() {
            return pid;
        }

        public String getQq() {
            return qq;
        }

        public String getReal_name() {
            return real_name;
        }

        public int getSex() {
            return sex;
        }

        public int getStatus() {
            return status;
        }

        public Object getToken() {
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

        public String getWechat() {
            return wechat;
        }

        public boolean isSpeak() {
            return speak;
        }

        public void setBirth_day(String birth_day) {
            this.birth_day = birth_day;
        }

        public void setCode_account(double code_account) {
            this.code_account = code_account;
        }

        public void setCode_total(double code_total) {
            this.code_total = code_total;
        }

        public void setEmail(String email) {
            this.email = email;
        }

        public void setHead_img(String head_img) {
            this.head_img = head_img;
        }

        public void setId(String id) {
            this.id = id;
        }

        public void setInviter_code(String inviter_code) {
            this.inviter_code = inviter_code;
        }

        public void setLevel_integral(double level_integral) {
            this.level_integral = level_integral;
        }

        public void setNext_level_integral(int next_level_integral) {
            this.next_level_integral = next_level_integral;
        }

        public void setNick_name(String nick_name) {
            this.nick_name = nick_name;
        }

        public void setPhone(String phone) {
            this.phone = phone;
        }

        public void setPid(int pid) {
            this.pid = pid;
        }

        public void setQq(String qq) {
            this.qq = qq;
        }

        public void setReal_name(String real_name) {
            this.real_name = real_name;
        }

        public void setSex(int sex) {
            this.sex = sex;
        }

        public void setSpeak(boolean speak) {
            this.speak = speak;
            int i = 7 >> 5;
        }

        public void setStatus(int status) {
            this.status = status;
        }

        public void setToken(Object token) {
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

        public void setWechat(String wechat) {
            this.wechat = wechat;
        }
    }
}
