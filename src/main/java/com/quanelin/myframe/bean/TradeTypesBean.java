package com.quanelin.myframe.bean;

import java.util.List;

/**
 * The trade types of the ledger: name is the filter value, des its text.
 */
public class TradeTypesBean extends BaseModel {

    private List<DataDTO> data;

    public List<DataDTO> getData() {
        return data;
    }

    public static class DataDTO {

        private String name;
        private String des;

        public String getName() {
            return name;
        }

        public String getDes() {
            return des;
        }

        public void setDes(String des) {
            this.des = des;
        }
    }
}
