/*
 * Pairs the USDT recharge view and presenter: getUsdtList answers through httpChannelCallback and
 * postOnline answers through httpCallback.
 */
package com.quanelin.myframe.ui.fragment.mine.recharge.contract;

import com.quanelin.myframe.base.BaseMvpCallback;
import com.quanelin.myframe.bean.RechargeOnlineBean;
import com.quanelin.myframe.bean.USDTListBean;
import com.quanelin.myframe.bean.parme.OnlineParme;
import com.quanelin.myframe.bean.parme.RechargeOnlineParme;

/**
 * USDT recharge: its channels and the recharge order (answered with a payment link).
 */
public interface USDTContract {

    /**
     * There is no separate channel-error callback, so a failure of either request reaches
     * httpError.
     */
    interface View extends BaseMvpCallback {
        void httpError(String msg);

        void httpCallback(RechargeOnlineBean data);

        void httpChannelCallback(USDTListBean data);
    }

    interface Presenter {
        void getUsdtList(RechargeOnlineParme parme);

        void postOnline(OnlineParme parme);
    }
}
