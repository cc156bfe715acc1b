/*
 * Declares the view and presenter sides for fetching the activity categories, which takes no
 * request parameters.
 */
package com.quanelin.myframe.ui.fragment.action.contract;

import com.quanelin.myframe.base.BaseMvpCallback;
import com.quanelin.myframe.bean.ActivityTypeBean;

/**
 * The activities tab: its categories.
 */
public interface ChildActionContract {

    interface View extends BaseMvpCallback {
        /**
         * Either httpCallback with the categories or httpError with a message is the reply to
         * getActivityType.
         */
        void httpCallback(ActivityTypeBean model);

        void httpError(String msg);
    }

    interface Presenter {
        void getActivityType();
    }
}
