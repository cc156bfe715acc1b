/*
 * MarketToBuyFragment sends list pages through getMarketList and reads them in httpCallback or
 * httpError, and it treats httpOrderCallback and httpOrderError as the answer to orderLock, which
 * takes the order id of the tapped offer.
 */
package com.quanelin.myframe.ui.fragment.mine.market.contract;

import com.quanelin.myframe.base.BaseMvpCallback;
import com.quanelin.myframe.bean.MarketBuyBean;
import com.quanelin.myframe.bean.OrderWithdrawBean;
import com.quanelin.myframe.bean.parme.MarketBuyParme;
import com.quanelin.myframe.bean.parme.OrderIdParme;

/**
 * A coin-market list and taking an offer (locking the order).
 */
public interface MarketToBuyContract {

    interface View extends BaseMvpCallback {
        void httpCallback(MarketBuyBean marketBuyBean);

        void httpError(String msg);

        void httpOrderCallback(OrderWithdrawBean orderWithdrawBean);

        void httpOrderError(String msg);
    }

    interface Presenter {
        void getMarketList(MarketBuyParme marketBuyParme);

        void orderLock(OrderIdParme orderIdParme);
    }
}
