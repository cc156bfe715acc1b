/*
 * Holds one chosen bet for the confirmation page: its id, its name, the name of its bet type, the
 * odds and the stake. Every field has a getter and a setter, so the page can build and edit
 * entries itself.
 */
package com.quanelin.myframe.bean.room;

/**
 * One selection on the bet confirmation page.
 */
public class BettingComfirmModel {
    private String bettingId;
    private String bettingName;
    private String bettingTypeName;
    /**
     * Starts as an empty string rather than null, so it can be shown or joined before any odds are
     * set. The other strings start as null.
     */
    private String bettingOdd = "";
    /**
     * The stake, as a double; it is 0 until set.
     */
    private double bettingAccount;

    public String getBettingId() {
        return bettingId;
    }

    public void setBettingId(String bettingId) {
        this.bettingId = bettingId;
    }

    public String getBettingName() {
        return bettingName;
    }

    public void setBettingName(String bettingName) {
        this.bettingName = bettingName;
    }

    public String getBettingTypeName() {
        return bettingTypeName;
    }

    public void setBettingTypeName(String bettingTypeName) {
        this.bettingTypeName = bettingTypeName;
    }

    public String getBettingOdd() {
        return bettingOdd;
    }

    public void setBettingOdd(String bettingOdd) {
        this.bettingOdd = bettingOdd;
    }

    public double getBettingAccount() {
        return bettingAccount;
    }

    public void setBettingAccount(double bettingAccount) {
        this.bettingAccount = bettingAccount;
    }
}
