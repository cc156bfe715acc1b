package com.quanelin.myframe.ui.activity.contract;

import com.quanelin.myframe.base.BaseMvpCallback;
import com.quanelin.myframe.bean.HomeNoticeBean;

/**
 * The main screen loads the home notices once it opens.
 */
public interface MainContract {
    interface View extends BaseMvpCallback {
        void httpHomeNoticeCallback(HomeNoticeBean homeNoticeBean);

        void httpError(String msg);
    }

    interface Presenter {
        void homeNotice();
    }
}
