package com.quanelin.myframe.ui.fragment.mine.recharge.contract;

import android.content.Context;

import com.quanelin.myframe.bean.parme.PageSizeIdParme;
import com.quanelin.myframe.ui.activity.recharge.contract.RechargeDetailContract;

/**
 * Recharge records of one recharge type on a tab page: the view of RechargeDetailContract.
 */
public interface OnlineRechargeContract {

    interface View extends RechargeDetailContract.View {
    }

    interface Presenter {

        void getRechargeDetail(PageSizeIdParme parme, Context context);
    }
}
