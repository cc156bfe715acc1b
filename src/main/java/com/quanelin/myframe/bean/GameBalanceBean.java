/*
 * Reply model with one balance row for each game platform: a string id, a name and a double
 * balance, all set by parsing and read only through getters.
 */
package com.quanelin.myframe.bean;

import java.util.List;

/**
 * Reply of gameBalance: the balance kept on each game platform.
 */
public class GameBalanceBean extends BaseModel {

    private List<DataDTO> data;

    public List<DataDTO> getData() {
        return data;
    }

    public static class DataDTO {
        private String id;
        private String name;
        private double balance;

        public String getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public double getBalance() {
            return balance;
        }
    }
}
