package com.quanelin.myframe.bean;

/**
 * data: whether the withdrawal password is set.
 */
public class IsSetPwdBean extends BaseModel {

    private boolean data;

    public boolean isData() {
        return data;
    }
}
