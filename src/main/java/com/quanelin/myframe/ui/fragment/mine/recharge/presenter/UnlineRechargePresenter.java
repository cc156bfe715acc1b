package com.quanelin.myframe.ui.fragment.mine.recharge.presenter;

import javax.inject.Inject;

/**
 * The presenter of the offline recharge records: the same requests as OnlineRechargePresenter.
 */
public class UnlineRechargePresenter extends OnlineRechargePresenter {

    @Inject
    public UnlineRechargePresenter() {
    }
}
