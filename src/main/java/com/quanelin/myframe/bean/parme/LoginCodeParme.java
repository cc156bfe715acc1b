package com.quanelin.myframe.bean.parme;

/**
 * Body of getCode: the phone number the SMS code goes to.
 */
public class LoginCodeParme {
    private String phone;

    public void setPhone(String phone) {
        this.phone = phone;
    }
}
