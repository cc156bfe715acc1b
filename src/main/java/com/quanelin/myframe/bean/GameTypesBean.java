package com.quanelin.myframe.bean;

import java.util.List;

/**
 * The game types (one betting-record tab or report type each).
 */
public class GameTypesBean extends BaseModel {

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
