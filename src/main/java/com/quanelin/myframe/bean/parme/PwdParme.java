/*
 * Holds a single string that is filled through its setter and stays null until set.
 */
package com.quanelin.myframe.bean.parme;

/**
 * The safe-box password.
 */
public class PwdParme {

    private String boxpass;

    public void setBoxpass(String boxpass) {
        this.boxpass = boxpass;
    }
}
