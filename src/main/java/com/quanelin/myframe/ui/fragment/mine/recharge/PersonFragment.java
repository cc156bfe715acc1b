package com.quanelin.myframe.ui.fragment.mine.recharge;

/**
 * The person (agent) recharge tab of RechargeActivity: the page of OnlineFragment (channels of its type, amount,
 * payment link) with its own presenter, PersonRechargePresenter.
 */
public class PersonFragment extends OnlineFragment {

    @Override
    protected void initInject() {
        getFragmentComponent().inject(this);
    }
}
