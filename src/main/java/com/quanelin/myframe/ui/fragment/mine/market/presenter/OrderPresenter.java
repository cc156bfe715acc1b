/*
 * Backs OrderFragment by issuing three requests through ApiService: the paged market list, the
 * payer's receipt details for an order, and the receipt confirmation. Each method follows one
 * pattern: skip when RetrofitUtils has no instance, apply RxSchedulers.io_main(), bind the
 * subscription to the view's lifecycle with AutoDispose, then forward success or failure to a view
 * method only while mView is non-null. In OrderFragment, goldReceipt is reached only from the
 * prompt opened by receiptDetail's reply.
 */
package com.quanelin.myframe.ui.fragment.mine.market.presenter;

import androidx.lifecycle.LifecycleOwner;

import com.quanelin.myframe.base.BaseMvpPresenter;
import com.quanelin.myframe.bean.MarketBuyBean;
import com.quanelin.myframe.bean.OrderWithdrawBean;
import com.quanelin.myframe.bean.ReceiptDetailPayBean;
import com.quanelin.myframe.bean.parme.MarketBuyParme;
import com.quanelin.myframe.bean.parme.OrderIdParme;
import com.quanelin.myframe.http.BaseObserver;
import com.quanelin.myframe.http.RetrofitUtils;
import com.quanelin.myframe.http.RxSchedulers;
import com.quanelin.myframe.service.ApiService;
import com.quanelin.myframe.ui.fragment.mine.market.contract.OrderContract;
import com.uber.autodispose.AutoDispose;
import com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider;

import javax.inject.Inject;

public class OrderPresenter extends BaseMvpPresenter<OrderContract.View> implements OrderContract.Presenter {

    @Inject
    public OrderPresenter(){}

    @Override
    public void getMarketList(MarketBuyParme marketBuyParme) {
        // If RetrofitUtils has no instance, nothing is sent and no callback fires, so
        // OrderFragment's loading dialog and page number stay as they were.
        if (RetrofitUtils.getInstance() == null) {
            return;
        }
        RetrofitUtils.getInstance().create(ApiService.class)
                .getMarketList(marketBuyParme)
                .compose(RxSchedulers.io_main())
                .as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from((LifecycleOwner) mView)))
                .subscribe(new BaseObserver<MarketBuyBean>() {
                    @Override
                    public void onFailure(Throwable e, String msg) {
                        if (mView == null) {
                            return;
                        }
                        mView.httpError(msg);
                    }

                    @Override
                    public void onSuccess(MarketBuyBean marketBuyBean) {
                        if (mView == null) {
                            return;
                        }
                        mView.httpCallback(marketBuyBean);
                    }
                });
    }

    /**
     * Sends the confirmation for the order in orderIdParme; replies go to httpReceiptCallback and
     * failures to httpReceiptError.
     */
    @Override
    public void goldReceipt(OrderIdParme orderIdParme) {
        if (RetrofitUtils.getInstance() == null) {
            return;
        }
        RetrofitUtils.getInstance().create(ApiService.class)
                .goldReceipt(orderIdParme)
                .compose(RxSchedulers.io_main())
                .as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from((LifecycleOwner) mView)))
                .subscribe(new BaseObserver<OrderWithdrawBean>() {
                    @Override
                    public void onFailure(Throwable e, String msg) {
                        if (mView == null) {
                            return;
                        }
                        mView.httpReceiptError(msg);
                    }

                    @Override
                    public void onSuccess(OrderWithdrawBean orderWithdrawBean) {
                        if (mView == null) {
                            return;
                        }
                        mView.httpReceiptCallback(orderWithdrawBean);
                    }
                });
    }

    /**
     * Fetches the payer details for the order in orderIdParme. Replies go to httpDetailCallback,
     * which may then call goldReceipt with the same object.
     */
    @Override
    public void receiptDetail(OrderIdParme orderIdParme) {
        if (RetrofitUtils.getInstance() == null) {
            return;
        }
        RetrofitUtils.getInstance().create(ApiService.class)
                .receiptDetail(orderIdParme)
                .compose(RxSchedulers.io_main())
                .as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from((LifecycleOwner) mView)))
                .subscribe(new BaseObserver<ReceiptDetailPayBean>() {
                    @Override
                    public void onFailure(Throwable e, String msg) {
                        if (mView == null) {
                            return;
                        }
                        mView.httpDetailError(msg);
                    }

                    @Override
                    public void onSuccess(ReceiptDetailPayBean receiptDetailPayBean) {
                        if (mView == null) {
                            return;
                        }
                        mView.httpDetailCallback(receiptDetailPayBean);
                    }
                });
    }
}
