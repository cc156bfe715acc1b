package com.quanelin.myframe.bean;

import java.util.List;

/**
 * Reply of getDesList: the commission rate of each agent level.
 */
public class ExtensionListBean extends BaseModel {

    private List<DataDTO> data;

    public List<DataDTO> getData() {
        return data;
    }

    public static class DataDTO {
        private int level;
        private double bill;

        public int getLevel() {
            return level;
        }

        public double getBill() {
            return bill;
        }
    }
}
