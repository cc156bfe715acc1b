/*
 * Carries the values of a login request: a code, a device id, a login device number, a mobile
 * number, channel and inviter codes, an IP and a phone model, plus validate and token values. It
 * can be built empty and filled through setters, or mostly filled at once through the
 * eight-argument constructor. No field is checked or normalised.
 */
package com.quanelin.myframe.bean.parme;

public class LoginParme {

    /**
     * code : 123456
     * deviceId : xxxx
     * login_dev : 1
     */

    private String code;
    private String deviceId;
    private int login_dev;
    private String mobile;
    private String agent;      //渠道
    private String inviter_code;      //分享id
    private String ip;
    private String phoneModel;

    /**
     * validate and token are not constructor parameters, so they are filled only through their own
     * setters.
     */
    private String validate;
    private String token;

    /**
     * Leaves each String field null and login_dev at 0, for callers that fill the object through
     * setters.
     */
    public LoginParme() {
    }

    /**
     * Copies its arguments in declared order, so callers must keep the two trailing String
     * positions for ip and phoneModel in that order; validate and token are left null.
     */
    public LoginParme(String code, String deviceId, int login_dev, String mobile, String agent, String inviter_code, String ip,String phoneModel) {
        this.code = code;
        this.deviceId = deviceId;
        this.login_dev = login_dev;
        this.mobile = mobile;
        this.agent = agent;
        this.inviter_code = inviter_code;
        this.ip = ip;
        this.phoneModel = phoneModel;
    }

    public String getAgent() {
        return agent;
    }

    public String getCode() {
        return code;
    }

    public String getDeviceId() {
        return deviceId;
    }

    public String getInviter_code() {
        return inviter_code;
    }

    public String getIp() {
        return ip;
    }

    public int getLogin_dev() {
        return login_dev;
    }

    public String getMobile() {
        return mobile;
    }

    public String getPhoneModel() {
        return phoneModel;
    }

    public String getToken() {
        return token;
    }

    public String getValidate() {
        return validate;
    }

    public void setAgent(String agent) {
        this.agent = agent;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setDeviceId(String deviceId) {
        this.deviceId = deviceId;
    }

    public void setInviter_code(String inviter_code) {
        this.inviter_code = inviter_code;
    }

    public void setIp(String ip) {
        this.ip = ip;
    }

    public void setLogin_dev(int login_dev) {
        this.login_dev = login_dev;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public void setPhoneModel(String phoneModel) {
        this.phoneModel = phoneModel;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public void setValidate(String validate) {
        this.validate = validate;
    }
}
