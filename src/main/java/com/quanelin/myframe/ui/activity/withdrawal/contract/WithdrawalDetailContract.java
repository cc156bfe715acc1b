/*
 * Pairs the withdrawal-record screen with its presenter: the view asks for a page, and the
 * presenter answers.
 */
package com.quanelin.myframe.ui.activity.withdrawal.contract;

import com.quanelin.myframe.base.BaseMvpCallback;
import com.quanelin.myframe.bean.WithdrawaDetailBean;
import com.quanelin.myframe.bean.parme.PageSizeParme;

/**
 * Withdrawal records, one page at a time.
 */
public interface WithdrawalDetailContract {

    interface View extends BaseMvpCallback {
        void httpCallback(WithdrawaDetailBean bean);

        void httpError(String error);
    }

    interface Presenter {
        /**
         * Replies come back on httpCallback, failures on httpError.
         */
        void getWithdrawalDetail(PageSizeParme parme);
    }
}
