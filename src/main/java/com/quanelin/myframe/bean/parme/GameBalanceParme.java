package com.quanelin.myframe.bean.parme;

/**
 * Body of esc: the game platform whose balance goes back to the wallet.
 */
public class GameBalanceParme {
    private String id;

    public void setId(String id) {
        this.id = id;
    }
}
