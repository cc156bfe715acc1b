/*
 * Pairs each presenter request with its view callback: getOrderDetailPay answers through
 * httpCallback, orderPay through httpPayCallback, and a failure of either goes to httpError. Both
 * requests take the same order-id parameter.
 */
package com.quanelin.myframe.ui.activity.market.contract;

import com.quanelin.myframe.base.BaseMvpCallback;
import com.quanelin.myframe.bean.OrderDetailPayBean;
import com.quanelin.myframe.bean.OrderWithdrawBean;
import com.quanelin.myframe.bean.parme.OrderIdParme;

/**
 * Paying a locked coin-market order: the seller's accounts and the "paid" confirmation.
 */
public interface BuyCoinContract {

    interface View extends BaseMvpCallback {
        void httpCallback(OrderDetailPayBean bean);

        void httpError(String msg);

        void httpPayCallback(OrderWithdrawBean bean);
    }

    interface Presenter {
        void getOrderDetailPay(OrderIdParme parme);

        void orderPay(OrderIdParme parme);
    }
}
