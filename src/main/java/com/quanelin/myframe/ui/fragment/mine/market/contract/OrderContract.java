/*
 * Three requests share one View, with a success and an error method each: the list reuses the
 * MarketBuyParme and MarketBuyBean of MarketToBuyContract, and both order actions send an
 * OrderIdParme, one answered with the OrderWithdrawBean type that the lock reply also uses, the
 * other with a ReceiptDetailPayBean.
 */
package com.quanelin.myframe.ui.fragment.mine.market.contract;

import com.quanelin.myframe.base.BaseMvpCallback;
import com.quanelin.myframe.bean.MarketBuyBean;
import com.quanelin.myframe.bean.OrderWithdrawBean;
import com.quanelin.myframe.bean.ReceiptDetailPayBean;
import com.quanelin.myframe.bean.parme.MarketBuyParme;
import com.quanelin.myframe.bean.parme.OrderIdParme;

/**
 * My coin-market orders: the list, the buyer's paying account and the seller's receipt confirmation.
 */
public interface OrderContract {

    interface View extends BaseMvpCallback {
        void httpCallback(MarketBuyBean marketBuyBean);

        void httpError(String msg);

        void httpReceiptCallback(OrderWithdrawBean orderWithdrawBean);

        void httpReceiptError(String msg);

        void httpDetailCallback(ReceiptDetailPayBean receiptDetailPayBean);

        void httpDetailError(String msg);
    }

    interface Presenter {
        void getMarketList(MarketBuyParme marketBuyParme);

        void goldReceipt(OrderIdParme orderIdParme);

        void receiptDetail(OrderIdParme orderIdParme);
    }
}
