/*
 * Stores the user's profile as a greenDAO entity. The all-arguments constructor fills every column
 * at once, and the empty one lets code fill fields through setters. Balance and level points are
 * doubles, the VIP level is an int, and the server id, phone, nick name and avatar are strings.
 */
package com.quanelin.myframe.bean;

import org.greenrobot.greendao.annotation.Entity;
import org.greenrobot.greendao.annotation.Id;

/**
 * The logged-in user, stored locally (one row). The user id from the server is a String, so the
 * table key is the separate _id.
 */
@Entity
public class Person {
    /**
     * Leave _id null on a new object so greenDAO assigns the next key on insert; a non-null value
     * is used as the key as it is.
     */
    @Id(autoincrement = true)
    private Long _id;
    /**
     * The server id is a plain column, not the key, so nothing here stops two rows from holding
     * the same id.
     */
    private String id;
    private String phone;
    /**
     * total_account and the two level values are doubles, so a money value can carry binary
     * rounding; format it before display.
     */
    private double total_account;
    private String nick_name;
    private int vip;
    private String head_img;
    private double level_integral;
    private double next_level_integral;

    /**
     * Arguments follow field order. id and phone share a type, and so do level_integral and
     * next_level_integral, so swapping either pair still compiles.
     */
    public Person(Long _id, String id, String phone, double total_account, String nick_name,
            int vip, String head_img, double level_integral, double next_level_integral) {
        this._id = _id;
        this.id = id;
        this.phone = phone;
        this.total_account = total_account;
        this.nick_name = nick_name;
        this.vip = vip;
        this.head_img = head_img;
        this.level_integral = level_integral;
        this.next_level_integral = next_level_integral;
    }

    public Person() {
    }

    /**
     * Accessor names keep the underscores of the fields, so get_id and getId reach different
     * columns.
     */
    public Long get_id() {
        return this._id;
    }

    public void set_id(Long _id) {
        this._id = _id;
    }

    public String getId() {
        return this.id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getPhone() {
        return this.phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public double getTotal_account() {
        return this.total_account;
    }

    public void setTotal_account(double total_account) {
        this.total_account = total_account;
    }

    public String getNick_name() {
        return this.nick_name;
    }

    public void setNick_name(String nick_name) {
        this.nick_name = nick_name;
    }

    public int getVip() {
        return this.vip;
    }

    public void setVip(int vip) {
        this.vip = vip;
    }

    public String getHead_img() {
        return this.head_img;
    }

    public void setHead_img(String head_img) {
        this.head_img = head_img;
    }

    public double getLevel_integral() {
        return this.level_integral;
    }

    public void setLevel_integral(double level_integral) {
        this.level_integral = level_integral;
    }

    public double getNext_level_integral() {
        return this.next_level_integral;
    }

    public void setNext_level_integral(double next_level_integral) {
        this.next_level_integral = next_level_integral;
    }
}
