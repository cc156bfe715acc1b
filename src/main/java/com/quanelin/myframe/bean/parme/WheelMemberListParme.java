/*
 * Wraps one token string, stored by setTokenWheelInfoToken and returned unchanged by
 * getTokenWheelInfoToken.
 */
package com.quanelin.myframe.bean.parme;

public class WheelMemberListParme {
    private String token;

    public String getTokenWheelInfoToken() {
        return token;
    }

    public void setTokenWheelInfoToken(String token) {
        this.token = token;
    }
}
