/*
 * Collects the profile changes for updateUserInfo. The caller sets only the fields it wants
 * changed and leaves the rest untouched.
 */
package com.quanelin.myframe.bean.parme;

/**
 * Body of updateUserInfo: the profile fields to change (null ones stay as they are).
 */
public class UpdateUserParme {
    private String nick_name;
    /**
     * Integer rather than int, so sex can stay null like the String fields. An int would default
     * to 0 and always carry a value.
     */
    private Integer sex;
    /**
     * A plain string whose format is not checked here.
     */
    private String birth_day;
    private String real_name;
    private String email;
    private String qq;
    private String wechat;

    public void setNick_name(String nick_name) {
        this.nick_name = nick_name;
    }

    public void setSex(Integer sex) {
        this.sex = sex;
    }

    public void setBirth_day(String birth_day) {
        this.birth_day = birth_day;
    }

    public void setReal_name(String real_name) {
        this.real_name = real_name;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public void setQq(String qq) {
        this.qq = qq;
    }

    public void setWechat(String wechat) {
        this.wechat = wechat;
    }
}
