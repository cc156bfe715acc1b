package com.quanelin.myframe.ui.fragment.mine.contract;

import com.quanelin.myframe.base.BaseMvpCallback;
import com.quanelin.myframe.bean.WithdrawlFolwBean;
import com.quanelin.myframe.bean.parme.PageSizeParme;

/**
 * The money flow shown on the withdrawal screen, one page at a time.
 */
public interface WithdrawalFolwContract {

    interface View extends BaseMvpCallback {
        void httpCallback(WithdrawlFolwBean bean);

        void httpError(String error);
    }

    interface Presenter {
        void getFlowList(PageSizeParme parme);
    }
}
