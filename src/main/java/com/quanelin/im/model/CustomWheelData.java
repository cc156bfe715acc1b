package com.quanelin.im.model;

/**
 * IM types 200 (lucky-pool win), 204 (wheel win bulletin) and 205 (lucky-pool reset).
 */
public class CustomWheelData extends CustomMsg {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private String msg;

        public String getMsg() {
            return msg;
        }
    }
}
