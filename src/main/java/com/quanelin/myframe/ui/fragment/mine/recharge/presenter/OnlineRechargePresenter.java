/*
 * Adapts the two-argument getRechargeDetail of OnlineRechargeContract to the one-argument request
 * inherited from RechargeDetailPresenter.
 */
package com.quanelin.myframe.ui.fragment.mine.recharge.presenter;

import android.content.Context;

import com.quanelin.myframe.bean.parme.PageSizeIdParme;
import com.quanelin.myframe.ui.activity.recharge.presenter.RechargeDetailPresenter;
import com.quanelin.myframe.ui.fragment.mine.recharge.contract.OnlineRechargeContract;

import javax.inject.Inject;

/**
 * Recharge records for a tab page: the request of RechargeDetailPresenter.
 */
public class OnlineRechargePresenter extends RechargeDetailPresenter implements OnlineRechargeContract.Presenter {

    @Inject
    public OnlineRechargePresenter() {
    }

    @Override
    public void getRechargeDetail(PageSizeIdParme parme, Context context) {
        // This call resolves to the inherited one-argument overload, not to this method, and the
        // Context is not used.
        getRechargeDetail(parme);
    }
}
