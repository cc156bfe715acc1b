/*
 * Describes the reward-log screen: getRewardsLog takes a PageSizeParme, and the view has a success
 * and an error callback.
 */
package com.quanelin.myframe.ui.fragment.mine.contract;

import com.quanelin.myframe.base.BaseMvpCallback;
import com.quanelin.myframe.bean.ExtensionRewardBean;
import com.quanelin.myframe.bean.parme.PageSizeParme;

/**
 * The log of my promotion rewards.
 */
public interface ExtensionGetMoneyContract {

    interface View extends BaseMvpCallback {
        /**
         * Receives the reward log entries in ExtensionRewardBean.
         */
        void httpCallback(ExtensionRewardBean bean);

        void httpError(String msg);
    }

    interface Presenter {
        void getRewardsLog(PageSizeParme parme);
    }
}
