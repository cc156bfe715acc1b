/*
 * Serializable bean holding one user's profile, display and balance values. Each getter returns
 * its field as stored, except the nickname-format getter, which builds its text from the nickname.
 * Setters store whatever they are given with no checks, so nulls and negative numbers are
 * accepted.
 */
package com.quanelin.im.model;

import java.io.Serializable;

public class UserModel implements Serializable {
    /**
     * Starts as an empty string rather than null, so reading the id before setUser_id runs yields
     * ""; a caller can still set null later.
     */
    private String user_id = "";
    private String agent;
    private String birthday;
    private double diamonds;
    private int follow_id;
    /**
     * head_img and head_image are separate fields with their own accessors; setting one leaves the
     * other unchanged.
     */
    private String head_img;
    private String head_image;
    private String nick_name;
    private String nick_nameFormat;
    private String noble_car_name;//贵族座驾名称
    private String noble_car_url;//贵族座驾资源url
    /**
     * is_vip and is_special are plain ints; nothing here limits them to 0 or 1.
     */
    private int is_vip;
    private int is_special;
    /**
     * Stored independently of ticket; the class does not keep it at or below ticket.
     */
    private double useable_ticket;
    /**
     * Also defaults to "" instead of null.
     */
    private String luck_num = "";//靓号
    private double ticket;
    private int guardType;//守护类型
    /**
     * A new object reports level 1 and officer 0 until the setters overwrite them.
     */
    private int user_level = 1;
    private int officer = 0;//是否是官员

    public String getAgent() {
        return agent;
    }

    public String getBirthday() {
        return birthday;
    }

    public double getDiamonds() {
        return diamonds;
    }

    public int getFollow_id() {
        return follow_id;
    }

    public int getGuardType() {
        return guardType;
    }

    public String getHead_image() {
        return head_image;
    }

    public String getHead_img() {
        return head_img;
    }

    public int getIs_special() {
        return is_special;
    }

    public int getIs_vip() {
        return is_vip;
    }

    public String getLuck_num() {
        return luck_num;
    }

    public String getNick_name() {
            return nick_name;
    }

    public String getNick_nameFormat() {
        // Built on each call from nick_name, e.g. "Ann" gives "Ann:"; when nick_name is null, Java
        // string concatenation gives "null:".
        return nick_name +":";
    }

    public String getNoble_car_name() {
        return noble_car_name;
    }

    public String getNoble_car_url() {
        return noble_car_url;
    }

    public int getOfficer() {
        return officer;
    }

    public double getTicket() {
        return ticket;
    }

    public double getUseable_ticket() {
        return useable_ticket;
    }

    public String getUser_id() {
        return user_id;
    }

    public int getUser_level() {
        return user_level;
    }

    public void setAgent(String agent) {
        this.agent = agent;
    }

    public void setBirthday(String birthday) {
        this.birthday = birthday;
    }

    public void setDiamonds(double diamonds) {
        this.diamonds = diamonds;
    }

    public void setFollow_id(int follow_id) {
        this.follow_id = follow_id;
    }

    public void setGuardType(int guardType) {
        this.guardType = guardType;
    }

    public void setHead_image(String head_image) {
        this.head_image = head_image;
    }

    public void setHead_img(String head_img) {
        this.head_img = head_img;
    }

    public void setIs_special(int is_special) {
        this.is_special = is_special;
    }

    public void setIs_vip(int is_vip) {
        this.is_vip = is_vip;
    }

    public void setLuck_num(String luck_num) {
        this.luck_num = luck_num;
    }

    public void setNick_name(String nick_name) {
        this.nick_name = nick_name;
    }

    public void setNick_nameFormat(String nick_nameFormat) {
        this.nick_nameFormat = nick_nameFormat;
    }

    public void setNoble_car_name(String noble_car_name) {
        this.noble_car_name = noble_car_name;
    }

    public void setNoble_car_url(String noble_car_url) {
        this.noble_car_url = noble_car_url;
    }

    public void setOfficer(int officer) {
        this.officer = officer;
    }

    public void setTicket(double ticket) {
        this.ticket = ticket;
    }

    public void setUseable_ticket(double useable_ticket) {
        this.useable_ticket = useable_ticket;
    }

    public void setUser_id(String user_id) {
        this.user_id = user_id;
    }

    public void setUser_level(int user_level) {
        this.user_level = user_level;
    }
}
