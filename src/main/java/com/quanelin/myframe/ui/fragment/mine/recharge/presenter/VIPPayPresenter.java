package com.quanelin.myframe.ui.fragment.mine.recharge.presenter;

import javax.inject.Inject;

/**
 * The presenter of the VIP recharge page: the same requests as OnlinePresenter.
 */
public class VIPPayPresenter extends OnlinePresenter {

    @Inject
    public VIPPayPresenter() {
    }
}
