package com.quanelin.myframe.bean;

/**
 * Reply of getHostCarte: data is the host's contact card (empty when the host has sent none).
 */
public class GetHostCarteBean extends BaseModel {
    private String data;

    public boolean isSuccess() {
        return getCode() == 0;
    }

    public String getData() {
        return data;
    }
}
