package com.quanelin.myframe.bean;

/**
 * Common head of every API reply: code 0 = OK, 401 = session invalid, 501 = not enough money.
 */
public class BaseModel {
    private int code;
    private String msg;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }
}
