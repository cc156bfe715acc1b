package com.quanelin.myframe.bean;

/**
 * data: the notice shown on the bind screens.
 */
public class BindTextBean extends BaseModel {

    private String data;

    public String getData() {
        return data;
    }
}
