package com.quanelin.myframe.ui.activity.recharge.contract;

import com.quanelin.myframe.base.BaseMvpCallback;
import com.quanelin.myframe.bean.ChargeListBean;

/**
 * The recharge screen: its channel types (one tab each).
 */
public interface RechargeContract {

    interface View extends BaseMvpCallback {
        void httpCallback(ChargeListBean bean);

        void httpError(String msg);
    }

    interface Presenter {
        void getChargeList();
    }
}
