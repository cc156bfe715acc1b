package com.quanelin.myframe.ui.fragment.mine.recharge;

/**
 * The VIP recharge tab of RechargeActivity: the page of OnlineFragment (channels of its type, amount,
 * payment link) with its own presenter, VIPPayPresenter.
 */
public class VIPPayFragment extends OnlineFragment {

    @Override
    protected void initInject() {
        getFragmentComponent().inject(this);
    }
}
