/*
 * Models a second member profile shape: DataDTO with balances, level points, contact strings, a
 * member_code and an on-line group id. Accessors pass values through unchanged. This shape has no
 * status, pid, speak or token fields.
 */
package com.quanelin.myframe.bean;

import java.io.Serializable;

//会员基本信息
public class MerberInfoBean extends BaseModel {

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
     * Serializable without a declared serialVersionUID, so changing any field changes the computed
     * ID.
     */
    public static class DataDTO implements Serializable {

        /**
         * Balances are doubles, so 0.1 + 0.2 gives 0.30000000000000004; sums of these fields can
         * carry rounding error.
         */
        private double code_total;
        private double code_account;
        /**
         * Initialised at declaration, so getOn_line_group_id returns a non-null String on a fresh
         * object until setOn_line_group_id(null) is called; every other String field starts null.
         */
        private String on_line_group_id = "";
        /**
         * sex is a plain int with no allowed values enforced; unset reads 0.
         */
        private int sex;
        private String birth_day;
        private String head_img;
        private String user_name;
        private String real_name;
        private String nick_name;
        private String phone;
        private String email;
        private double total_account;
        private String qq;
        private String wechat;
        /**
         * Both level fields are doubles here, so 150.0 / 200.0 gives 0.75, and with
         * next_level_integral still 0.0 the division gives Infinity or NaN rather than throwing.
         */
        private double level_integral;
        private double next_level_integral;
        private int vip;
        private String member_code;
        /**
         * id is a String and is not parsed; compare it as text.
         */
        private String id;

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
            return email;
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

        public String getMember_code() {
            return member_code;
        }

        public double getNext_level_integral() {
            return next_level_integral;
        }

        public String getNick_name() {
            return nick_name;
        }

        public String getOn_line_group_id() {
            return on_line_group_id;
        }

        public String getPhone() {
            return phone;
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

        public void setLevel_integral(double level_integral) {
            this.level_integral = level_integral;
        }

        public void setMember_code(String member_code) {
            this.member_code = member_code;
        }

        public void setNext_level_integral(double next_level_integral) {
            this.next_level_integral = next_level_integral;
        }

        public void setNick_name(String nick_name) {
            this.nick_name = nick_name;
            int i = 2 | 5;
        }

        public void setOn_line_group_id(String on_line_group_id) {
            this.on_line_group_id = on_line_group_id;
        }

        public void setPhone(String phone) {
            this.phone = phone;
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
