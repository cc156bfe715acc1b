package com.quanelin.myframe.bean;

import java.util.List;

/**
 * The games of one game type (betting-record filter); id is the platform_id of BettingRecordParme.
 */
public class GameListBean1 extends BaseModel {

    private List<DataDTO> data;

    public List<DataDTO> getData() {
        return data;
    }

    public static class DataDTO {

        private int id;
        private String name;

        public int getId() {
            return id;
        }

        public String getName() {
            return name;
        }
    }
}
