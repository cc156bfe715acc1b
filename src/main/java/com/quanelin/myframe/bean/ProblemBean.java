/*
 * Holds the FAQ list two levels deep: the reply's data object has its own data list, and each
 * entry is a title and content pair.
 */
package com.quanelin.myframe.bean;

import java.util.List;

/**
 * Reply of getProblemList: the frequently asked questions.
 */
public class ProblemBean extends BaseModel {

    /**
     * Read the rows with getData().getData(); either level may be null.
     */
    private DataDTOX data;

    public DataDTOX getData() {
        return data;
    }

    public static class DataDTOX {
        private List<DataDTO> data;

        public List<DataDTO> getData() {
            return data;
        }

        public static class DataDTO {
            private String title;
            private String content;

            public String getTitle() {
                return title;
            }

            public String getContent() {
                return content;
            }
        }
    }
}
