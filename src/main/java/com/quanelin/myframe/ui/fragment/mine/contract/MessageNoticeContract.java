/*
 * Describes the system-notice screen that MessageNoticeFragment implements: one request with no
 * parameter, and a success and an error callback.
 */
package com.quanelin.myframe.ui.fragment.mine.contract;

import com.quanelin.myframe.base.BaseMvpCallback;
import com.quanelin.myframe.bean.MessageNoticeBean;

/**
 * The system notices.
 */
public interface MessageNoticeContract {

    interface View extends BaseMvpCallback {
        void httpCallback(MessageNoticeBean bean);

        void httpError(String msg);
    }

    interface Presenter {
        /**
         * Called once from MessageNoticeFragment.initViewAndData.
         */
        void getsystemNotice();
    }
}
