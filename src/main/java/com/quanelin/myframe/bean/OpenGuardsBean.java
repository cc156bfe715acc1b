package com.quanelin.myframe.bean;

/**
 * Reply of a guard purchase: the days the guard now has left.
 */
public class OpenGuardsBean extends BaseModel {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private int lastDays;

        public int getLastDays() {
            return lastDays;
        }
    }
}
