/*
 * Implemented by SafeDetailFragment, which passes the same AccountDetailsParme object on each call
 * and only changes its page number between calls.
 */
package com.quanelin.myframe.ui.fragment.mine.contract;

import com.quanelin.myframe.base.BaseMvpCallback;
import com.quanelin.myframe.bean.AccountDetailsBean;
import com.quanelin.myframe.bean.parme.AccountDetailsParme;

/**
 * The safe-box history (the ledger lines of the box).
 */
public interface SafeDetailContract {

    interface View extends BaseMvpCallback {
        /**
         * Receives a page of ledger lines. The fragment reads the rows from getData().getData().
         */
        void httpCallback(AccountDetailsBean bean);

        void httpError(String msg);
    }

    interface Presenter {
        void getAccountDetail(AccountDetailsParme parme);
    }
}
