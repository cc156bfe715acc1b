/*
 * Pairs the view and presenter for one recharge type. getChannelList answers through
 * httpChannelCallback or httpChannelError, and postOnline answers through httpCallback or
 * httpError, so the view can tell a failed channel load from a failed order.
 */
package com.quanelin.myframe.ui.fragment.mine.recharge.contract;

import com.quanelin.myframe.base.BaseMvpCallback;
import com.quanelin.myframe.bean.ChargeChannelListBean;
import com.quanelin.myframe.bean.RechargeOnlineBean;
import com.quanelin.myframe.bean.parme.OnlineParme;
import com.quanelin.myframe.bean.parme.RechargeOnlineParme;

/**
 * One recharge type: its channels and the recharge order (answered with a payment link).
 */
public interface OnlineContract {

    interface View extends BaseMvpCallback {
        void httpError(String msg);

        void httpCallback(RechargeOnlineBean data);

        void httpChannelError(String msg);

        void httpChannelCallback(ChargeChannelListBean data);
    }

    interface Presenter {
        void getChannelList(RechargeOnlineParme parme);

        void postOnline(OnlineParme parme);
    }
}
