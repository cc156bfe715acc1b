package com.quanelin.myframe.ui.fragment.mine.recharge.presenter;

import javax.inject.Inject;

/**
 * The presenter of the offline (bank transfer) recharge page: the same requests as OnlinePresenter.
 */
public class UnlinePresenter extends OnlinePresenter {

    @Inject
    public UnlinePresenter() {
    }
}
