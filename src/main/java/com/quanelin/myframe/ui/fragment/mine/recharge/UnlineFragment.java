package com.quanelin.myframe.ui.fragment.mine.recharge;

/**
 * The offline (bank transfer) recharge tab of RechargeActivity: the page of OnlineFragment (channels of its type, amount,
 * payment link) with its own presenter, UnlinePresenter.
 */
public class UnlineFragment extends OnlineFragment {

    @Override
    protected void initInject() {
        getFragmentComponent().inject(this);
    }
}
