/*
 * Declares the ledger screen's MVP pair. The Presenter requests ledger entries with an
 * AccountDetailsParme, or the trade-type list with no input. The View has a separate success and
 * error callback for each, so a failed filter load can be handled apart from the list.
 */
package com.quanelin.myframe.ui.activity.mine.contract;

import com.quanelin.myframe.base.BaseMvpCallback;
import com.quanelin.myframe.bean.AccountDetailsBean;
import com.quanelin.myframe.bean.TradeTypesBean;
import com.quanelin.myframe.bean.parme.AccountDetailsParme;

/**
 * The account ledger with its trade-type filter.
 */
public interface AccountDetailsContract {

    interface View extends BaseMvpCallback {
        void httpCallback(AccountDetailsBean data);

        void httpError(String throwab);

        void httpTradeTypeCallback(TradeTypesBean data);

        void httpTradeTypeError(String throwab);
    }

    interface Presenter {
        void getAccountDetail(AccountDetailsParme body);

        void getTradeType();
    }
}
