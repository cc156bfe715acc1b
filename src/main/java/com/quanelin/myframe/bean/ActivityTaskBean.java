/*
 * Reply model whose categories arrive as a list under data, each an id and a display name kept as
 * strings; the fields have getters only and are filled by parsing.
 */
package com.quanelin.myframe.bean;

import java.util.List;

/**
 * Reply of getActivityTask: the task categories.
 */
public class ActivityTaskBean extends BaseModel {

    private List<DataDTO> data;

    public List<DataDTO> getData() {
        return data;
    }

    public static class DataDTO {
        private String id;
        private String name;

        public String getId() {
            return id;
        }

        public String getName() {
            return name;
        }
    }
}
