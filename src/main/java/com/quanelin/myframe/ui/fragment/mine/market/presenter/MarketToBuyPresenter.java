/*
 * Sends two requests through ApiService, the market list and an order lock, and hands each reply
 * to the view. Each call returns at once when RetrofitUtils has no instance, applies
 * RxSchedulers.io_main(), and ties the subscription to the view's lifecycle through AutoDispose.
 * Success and failure go to the matching view method only while mView is non-null, so a reply that
 * arrives after the view is gone is dropped.
 */
package com.quanelin.myframe.ui.fragment.mine.market.presenter;

import androidx.lifecycle.LifecycleOwner;

import com.quanelin.myframe.base.BaseMvpPresenter;
import com.quanelin.myframe.bean.MarketBuyBean;
import com.quanelin.myframe.bean.OrderWithdrawBean;
import com.quanelin.myframe.bean.parme.MarketBuyParme;
import com.quanelin.myframe.bean.parme.OrderIdParme;
import com.quanelin.myframe.http.BaseObserver;
import com.quanelin.myframe.http.RetrofitUtils;
import com.quanelin.myframe.http.RxSchedulers;
import com.quanelin.myframe.service.ApiService;
import com.quanelin.myframe.ui.fragment.mine.market.contract.MarketToBuyContract;
import com.uber.autodispose.AutoDispose;
import com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider;

import javax.inject.Inject;

public class MarketToBuyPresenter extends BaseMvpPresenter<MarketToBuyContract.View> implements MarketToBuyContract.Presenter  {
    @Inject
    public MarketToBuyPresenter(){}

    @Override
    public void getMarketList(MarketBuyParme marketBuyParme) {
        // With no Retrofit instance the request is skipped and the view gets no callback at all,
        // neither success nor error.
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
     * Follows the same pattern as getMarketList, but sends the order id to orderLock and reports
     * through httpOrderCallback or httpOrderError.
     */
    @Override
    public void orderLock(OrderIdParme orderIdParme) {
        if (RetrofitUtils.getInstance() == null) {
            return;
        }
        RetrofitUtils.getInstance().create(ApiService.class)
                .orderLock(orderIdParme)
                .compose(RxSchedulers.io_main())
                .as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from((LifecycleOwner) mView)))
                .subscribe(new BaseObserver<OrderWithdrawBean>() {
                    @Override
                    public void onFailure(Throwable e, String msg) {
                        if (mView == null) {
                            return;
                        }
                        mView.httpOrderError(msg);
                    }

                    @Override
                    public void onSuccess(OrderWithdrawBean orderWithdrawBean) {
                        if (mView == null) {
                            return;
                        }
                        mView.httpOrderCallback(orderWithdrawBean);
                    }
                });
    }
}
