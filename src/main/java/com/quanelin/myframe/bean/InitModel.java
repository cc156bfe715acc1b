package com.quanelin.myframe.bean;

/**
 * The decrypted config document: available domains, the default API URL and the five config URLs
 * (each a comma-separated list where several).
 */
public class InitModel {
    private String yuming;
    private String defaulturl;
    private String defaultoss;

    public String getYuming() {
        return yuming;
    }

    public String getDefaulturl() {
        return defaulturl;
    }

    public String getDefaultoss() {
        return defaultoss;
    }
}
