/*
 * Holds the device details sent with the init request. The caller fills each field through its
 * setter, and the object is then sent whole as the body. There are no getters. An int field that
 * is never set stays 0, and a String field that is never set stays null.
 */
package com.quanelin.myframe.bean.parme;

/**
 * Body of init when asking for the device's invitation code: screen size, LAN and public IP, OS
 * version.
 */
public class PromoteParme {
    private int screen_width;
    private int screen_height;
    private String intranet_ip;
    private String extranet_ip;
    private int device_id;
    private int position;
    private String os_ver;

    public void setScreen_width(int screen_width) {
        this.screen_width = screen_width;
    }

    public void setScreen_height(int screen_height) {
        this.screen_height = screen_height;
    }

    public void setIntranet_ip(String intranet_ip) {
        this.intranet_ip = intranet_ip;
    }

    public void setExtranet_ip(String extranet_ip) {
        this.extranet_ip = extranet_ip;
    }

    public void setDevice_id(int device_id) {
        this.device_id = device_id;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    public void setOs_ver(String os_ver) {
        this.os_ver = os_ver;
    }
}
