/*
 * Carries the inside-message reply as a list of DataDTO rows, each holding an id, title, content
 * and publish time as strings.
 */
package com.quanelin.myframe.bean;

import java.util.List;

/**
 * Reply of getInsideMessage: the user's inside messages.
 */
public class MessageInsideBean extends BaseModel {

    /**
     * Null when the reply has no data key, so check it before iterating.
     */
    private List<DataDTO> data;

    public List<DataDTO> getData() {
        return data;
    }

    public static class DataDTO {
        private String id;
        private String title;
        private String content;
        private String pubDateTime;

        public String getId() {
            return id;
        }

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
