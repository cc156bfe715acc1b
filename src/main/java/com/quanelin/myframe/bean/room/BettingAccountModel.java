/*
 * Holds an account string, a flag and an int type; the initialisers give an empty account, false
 * and 0, so getAccount returns null only if setAccount is given null.
 */
package com.quanelin.myframe.bean.room;

public class BettingAccountModel {
    private String account = "";
    private boolean flag = false;
    private int type = 0;


    public String getAccount() {
        return account;
    }

    public int getType() {
        return type;
    }

    public boolean isFlag() {
        return flag;
    }

    public void setAccount(String account) {
        this.account = account;
    }

    public void setFlag(boolean flag) {
        this.flag = flag;
    }

    public void setType(int type) {
        this.type = type;
    }
}
