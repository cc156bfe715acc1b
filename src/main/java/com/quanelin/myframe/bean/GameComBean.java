package com.quanelin.myframe.bean;

import java.util.List;

/**
 * The game categories of the lobby. icon_type tells the grid layout of the category's games.
 */
public class GameComBean extends BaseModel {

    private List<DataDTO> data;

    public List<DataDTO> getData() {
        return data;
    }

    public static class DataDTO {
        private String id;
        private String name;
        private int icon_type;

        public String getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public int getIcon_type() {
            return icon_type;
        }
    }
}
