/*
 * Wraps a single String id for a member card request; it stays null until set.
 */
package com.quanelin.myframe.bean.parme;

public class ReqMemberCardParme {

    private String id;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }
}
