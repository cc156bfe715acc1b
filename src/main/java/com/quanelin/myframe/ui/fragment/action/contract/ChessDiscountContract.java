/*
 * Declares the view and presenter sides for loading one category's activity list, keyed by a
 * GameIdParme.
 */
package com.quanelin.myframe.ui.fragment.action.contract;

import com.quanelin.myframe.base.BaseMvpCallback;
import com.quanelin.myframe.bean.ActivityListBean;
import com.quanelin.myframe.bean.parme.GameIdParme;

/**
 * The activities of one category.
 */
public interface ChessDiscountContract {

    interface View extends BaseMvpCallback {
        /**
         * Receives the parsed list on success; httpError carries only the failure message.
         */
        void httpCallback(ActivityListBean model);

        void httpError(String msg);
    }

    interface Presenter {
        void getActivityList(GameIdParme gameIdParme);
    }
}
