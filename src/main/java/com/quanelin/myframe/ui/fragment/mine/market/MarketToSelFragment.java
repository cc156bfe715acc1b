package com.quanelin.myframe.ui.fragment.mine.market;

/**
 * My coin-market sell offers (list type 2) with their audit state: the list of MarketToBuyFragment
 * without the take-offer action (SellOrBuyAdapter hides it for this type).
 */
public class MarketToSelFragment extends MarketToBuyFragment {

    @Override
    protected int getType() {
        return 2;
    }

    @Override
    protected void initInject() {
        getFragmentComponent().inject(this);
    }
}
