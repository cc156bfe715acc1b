package com.quanelin.myframe.bean.parme;

/**
 * Body of init: device kind (2 = Android), app version, and the base URLs that failed before
 * (comma-separated, only after a retry).
 */
public class InitParme {
    private int dev;
    private String version;
    private String url;

    public void setDev(int dev) {
        this.dev = dev;
    }

    public void setVersion(String version) {
        this.version = version;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
