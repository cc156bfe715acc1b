package com.quanelin.myframe.bean.parme;

/**
 * The amount to move into or out of the safe box.
 */
public class BoxParme {

    private double money;

    public void setMoney(double money) {
        this.money = money;
    }
}
