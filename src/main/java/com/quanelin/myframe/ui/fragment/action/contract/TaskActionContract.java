/*
 * Declares the view and presenter sides for fetching the task categories, which takes no request
 * parameters.
 */
package com.quanelin.myframe.ui.fragment.action.contract;

import com.quanelin.myframe.base.BaseMvpCallback;
import com.quanelin.myframe.bean.ActivityTaskBean;

/**
 * The tasks tab: its task categories.
 */
public interface TaskActionContract {

    interface View extends BaseMvpCallback {
        /**
         * httpCallback gets the categories, and httpError gets the failure text.
         */
        void httpCallback(ActivityTaskBean model);

        void httpError(String msg);
    }

    interface Presenter {
        void getActivityTask();
    }
}
