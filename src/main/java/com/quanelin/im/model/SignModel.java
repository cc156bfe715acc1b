package com.quanelin.im.model;

import com.quanelin.myframe.bean.BaseModel;

/**
 * Reply of sign(): the IM login signature of the logged-in user and its time (ms).
 */
public class SignModel extends BaseModel {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private String usersig;
        private long expiryAfter;

        public String getUsersig() {
            return usersig;
        }

        public long getExpiryAfter() {
            return expiryAfter;
        }
    }
}
