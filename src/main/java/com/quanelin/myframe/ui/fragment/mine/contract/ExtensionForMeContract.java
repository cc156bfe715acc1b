/*
 * Describes the my-promotion screen. The presenter has three requests, none of which takes a
 * parameter object. The view has a success and an error callback for each of three reply types.
 */
package com.quanelin.myframe.ui.fragment.mine.contract;

import com.quanelin.myframe.base.BaseMvpCallback;
import com.quanelin.myframe.bean.ExtensionForMeBean;
import com.quanelin.myframe.bean.ExtensionListBean;
import com.quanelin.myframe.bean.GetRewardBean;

/**
 * My promotion: its info, the commission levels and the rewards.
 */
public interface ExtensionForMeContract {

    interface View extends BaseMvpCallback {
        /**
         * Receives the commission-level list in ExtensionListBean.
         */
        void httpDesCallback(ExtensionListBean bean);

        void httpDesError(String msg);

        /**
         * Receives the promotion info in ExtensionForMeBean.
         */
        void httpCallback(ExtensionForMeBean bean);

        void httpError(String msg);

        /**
         * Receives the reward result in GetRewardBean.
         */
        void httpRewardsCallback(GetRewardBean bean);

        void httpRewardsError(String msg);
    }

    interface Presenter {
        void getDesList();

        void getExtensionForMe();

        void getRewards();
    }
}
