/*
 * Carries system notices as a list of DataDTO rows with title, content and publish time, all
 * strings; unlike the inside-message rows, they have no id.
 */
package com.quanelin.myframe.bean;

import java.util.List;

/**
 * Reply of getsystemNotice: the system notices.
 */
public class MessageNoticeBean extends BaseModel {

    /**
     * Null if the reply omits data.
     */
    private List<DataDTO> data;

    public List<DataDTO> getData() {
        return data;
    }

    public static class DataDTO {
        private String title;
        private String content;
        private String pubDateTime;

        public String getTitle() {
            return title;
        }

        public String getContent() {
            return content;
        }

        public String getPubDateTime() {
            return pubDateTime;
        }
    }
}
