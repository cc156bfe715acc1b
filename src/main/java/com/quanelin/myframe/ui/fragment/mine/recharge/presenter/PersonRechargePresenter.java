package com.quanelin.myframe.ui.fragment.mine.recharge.presenter;

import javax.inject.Inject;

/**
 * The presenter of the person (agent) recharge page: the same requests as OnlinePresenter.
 */
public class PersonRechargePresenter extends OnlinePresenter {

    @Inject
    public PersonRechargePresenter() {
    }
}
