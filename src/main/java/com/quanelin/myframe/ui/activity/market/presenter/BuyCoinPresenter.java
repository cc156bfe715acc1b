/*
 * Each method runs one ApiService call created from the shared RetrofitUtils instance. The request
 * runs on the io_main schedulers and is tied to the view's lifecycle by AutoDispose, and its
 * outcome is passed to the view. getOrderDetailPay ends in httpCallback and orderPay in
 * httpPayCallback, while a failure of either goes to httpError with the message BaseObserver
 * supplies. The presenter adds no fields of its own and uses the view reference mView from
 * BaseMvpPresenter.
 */
package com.quanelin.myframe.ui.activity.market.presenter;

import androidx.lifecycle.LifecycleOwner;

import com.quanelin.myframe.base.BaseMvpPresenter;
import com.quanelin.myframe.bean.OrderDetailPayBean;
import com.quanelin.myframe.bean.OrderWithdrawBean;
import com.quanelin.myframe.bean.parme.OrderIdParme;
import com.quanelin.myframe.http.BaseObserver;
import com.quanelin.myframe.http.RetrofitUtils;
import com.quanelin.myframe.http.RxSchedulers;
import com.quanelin.myframe.service.ApiService;
import com.quanelin.myframe.ui.activity.market.contract.BuyCoinContract;
import com.uber.autodispose.AutoDispose;
import com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider;

import javax.inject.Inject;

/**
 * Loads the seller's receiving accounts of an order and reports the order paid.
 */
public class BuyCoinPresenter extends BaseMvpPresenter<BuyCoinContract.View> implements BuyCoinContract.Presenter {

    @Inject
    public BuyCoinPresenter() {
    }

    @Override
    public void getOrderDetailPay(OrderIdParme parme) {
        // Without a Retrofit instance the method returns at once, so no request is made and no
        // callback reaches the view.
        if (RetrofitUtils.getInstance() == null) {
            return;
        }
        // Casting mView to LifecycleOwner requires the view to be an activity or fragment;
        // AutoDispose disposes the subscription at the matching lifecycle event, so no callback
        // arrives after the screen is gone.
        RetrofitUtils.getInstance().create(ApiService.class)
                .getOrderDetailPay(parme)
                .compose(RxSchedulers.io_main())
                .as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from((LifecycleOwner) mView)))
                .subscribe(new BaseObserver<OrderDetailPayBean>() {
                    @Override
                    public void onFailure(Throwable e, String errorMsg) {
                        // The view may have been detached before the response arrives; in that
                        // case the result is dropped.
                        if (mView == null) {
                            return;
                        }
                        mView.httpError(errorMsg);
                    }

                    @Override
                    public void onSuccess(OrderDetailPayBean bean) {
                        if (mView == null) {
                            return;
                        }
                        mView.httpCallback(bean);
                    }
                });
    }

    @Override
    public void orderPay(OrderIdParme parme) {
        if (RetrofitUtils.getInstance() == null) {
            return;
        }
        // Same chain as getOrderDetailPay; only the endpoint and the callback differ.
        RetrofitUtils.getInstance().create(ApiService.class)
                .orderPay(parme)
                .compose(RxSchedulers.io_main())
                .as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from((LifecycleOwner) mView)))
                .subscribe(new BaseObserver<OrderWithdrawBean>() {
                    @Override
                    public void onFailure(Throwable e, String errorMsg) {
                        if (mView == null) {
                            return;
                        }
                        mView.httpError(errorMsg);
                    }

                    @Override
                    public void onSuccess(OrderWithdrawBean bean) {
                        if (mView == null) {
                            return;
                        }
                        mView.httpPayCallback(bean);
                    }
                });
    }
}
