/*
 * getProblemList takes no input; ProblemPresenter answers through httpCallback with a ProblemBean
 * or through httpError with a message.
 */
package com.quanelin.myframe.ui.activity.mine.contract;

import com.quanelin.myframe.base.BaseMvpCallback;
import com.quanelin.myframe.bean.ProblemBean;

/**
 * The frequently asked questions.
 */
public interface ProblemContract {

    interface View extends BaseMvpCallback {
        void httpCallback(ProblemBean bean);

        void httpError(String msg);
    }

    interface Presenter {
        void getProblemList();
    }
}
