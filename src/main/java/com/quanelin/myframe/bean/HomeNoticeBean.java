package com.quanelin.myframe.bean;

import java.util.List;

/**
 * The home notices. Type 1 notices are also shown in the live rooms (marquee and chat list).
 */
public class HomeNoticeBean extends BaseModel {

    private List<DataDTO> data;

    public List<DataDTO> getData() {
        return data;
    }

    public static class DataDTO {
        private int type;
        private String title;
        private String content;

        public int getType() {
            return type;
        }

        public String getTitle() {
            return title;
        }

        public String getContent() {
            return content;
        }
    }
}
