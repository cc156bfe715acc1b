package com.quanelin.myframe.bean.parme;

/**
 * A coin-market amount option (MarketMoneyAdapter row).
 */
public class MarketMoneyBean {

    private String title;

    public String getTitle() {
        return title;
    }
}
