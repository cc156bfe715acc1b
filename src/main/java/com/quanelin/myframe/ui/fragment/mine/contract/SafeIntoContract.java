/*
 * One presenter request carrying a BoxParme; the View gets a BoxAccountBean back through
 * httpCallback, or a message string through httpError.
 */
package com.quanelin.myframe.ui.fragment.mine.contract;

import com.quanelin.myframe.base.BaseMvpCallback;
import com.quanelin.myframe.bean.BoxAccountBean;
import com.quanelin.myframe.bean.parme.BoxParme;

/**
 * Moving money from the wallet into the safe box.
 */
public interface SafeIntoContract {

    interface View extends BaseMvpCallback {
        void httpCallback(BoxAccountBean bean);

        void httpError(String msg);
    }

    interface Presenter {
        void safeBoxInto(BoxParme parme);
    }
}
