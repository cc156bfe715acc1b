package com.quanelin.myframe.bean.room;

/**
 * One period of the ranking popup: its label and time_type code.
 */
public class TopTypeModel {
    private String name;
    private int type;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }
}
