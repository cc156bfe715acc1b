/*
 * Reply model listing customer-service channels, each only an icon reference and a url string;
 * nothing here validates or opens the url.
 */
package com.quanelin.myframe.bean;

import java.util.List;

/**
 * Reply of getCustomerList: the customer-service channels.
 */
public class CustomerBean extends BaseModel {

    private List<DataDTO> data;

    public List<DataDTO> getData() {
        return data;
    }

    public static class DataDTO {
        private String icon;
        private String url;

        public String getIcon() {
            return icon;
        }

        public String getUrl() {
            return url;
        }
    }
}
