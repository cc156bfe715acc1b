/*
 * Describes the inside-message screen: a single request with no parameter, and a success and an
 * error callback.
 */
package com.quanelin.myframe.ui.fragment.mine.contract;

import com.quanelin.myframe.base.BaseMvpCallback;
import com.quanelin.myframe.bean.MessageInsideBean;

/**
 * The inside messages.
 */
public interface MessageInsideContract {

    interface View extends BaseMvpCallback {
        void httpCallback(MessageInsideBean bean);

        void httpError(String msg);
    }

    interface Presenter {
        /**
         * Takes no parameter object, so every call asks for the same data.
         */
        void getInsideMessage();
    }
}
