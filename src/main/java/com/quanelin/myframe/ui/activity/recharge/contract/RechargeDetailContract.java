/*
 * getRechargeDetail takes a PageSizeIdParme; the View receives a RechargeDetailBean through
 * httpCallback or a message through httpError.
 */
package com.quanelin.myframe.ui.activity.recharge.contract;

import com.quanelin.myframe.base.BaseMvpCallback;
import com.quanelin.myframe.bean.RechargeDetailBean;
import com.quanelin.myframe.bean.parme.PageSizeIdParme;

/**
 * Recharge records of one recharge type.
 */
public interface RechargeDetailContract {

    interface View extends BaseMvpCallback {
        void httpCallback(RechargeDetailBean bean);

        void httpError(String msg);
    }

    interface Presenter {
        void getRechargeDetail(PageSizeIdParme parme);
    }
}
