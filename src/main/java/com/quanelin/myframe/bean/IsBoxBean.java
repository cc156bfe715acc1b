package com.quanelin.myframe.bean;

/**
 * data: whether the safe-box password is set.
 */
public class IsBoxBean extends BaseModel {

    private boolean data;

    public boolean isData() {
        return data;
    }
}
