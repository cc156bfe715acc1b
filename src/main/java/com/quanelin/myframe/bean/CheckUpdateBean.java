package com.quanelin.myframe.bean;

/**
 * Reply of checkUpdate: the link of a newer version, empty when the app is up to date.
 */
public class CheckUpdateBean extends BaseModel {

    private DataDTO data;

    public DataDTO getData() {
        return data;
    }

    public static class DataDTO {
        private String down_url;

        public String getDown_url() {
            return down_url;
        }
    }
}
