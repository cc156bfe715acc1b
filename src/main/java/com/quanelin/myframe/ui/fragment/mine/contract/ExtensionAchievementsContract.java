/*
 * Describes the promotion-users screen: the presenter's getUserLog takes an ExtensionUserParme,
 * and the view has a success and an error callback.
 */
package com.quanelin.myframe.ui.fragment.mine.contract;

import com.quanelin.myframe.base.BaseMvpCallback;
import com.quanelin.myframe.bean.ExtensionUserBean;
import com.quanelin.myframe.bean.parme.ExtensionUserParme;

/**
 * The users brought in by my promotion.
 */
public interface ExtensionAchievementsContract {

    interface View extends BaseMvpCallback {
        /**
         * Receives the users in ExtensionUserBean.
         */
        void httpCallback(ExtensionUserBean bean);

        void httpError(String msg);
    }

    interface Presenter {
        /**
         * Takes an ExtensionUserParme as its query.
         */
        void getUserLog(ExtensionUserParme parme);
    }
}
