package com.quanelin.myframe.bean;

import java.util.List;

/**
 * Reply of getActivityList: the activities of one category. Type "1" opens url in the browser,
 * any other type shows content in the app's web view.
 */
public class ActivityListBean extends BaseModel {

    private List<DataDTO> data;

    public List<DataDTO> getData() {
        return data;
    }

    public static class DataDTO {
        private String title;
        private String image;
        private String type;
        private String url;
        private String content;

        public String getTitle() {
            return title;
        }

        public String getImage() {
            return image;
        }

        public String getType() {
            return type;
        }

        public String getUrl() {
            return url;
        }

        public String getContent() {
            return content;
        }
    }
}
