/*
 * Sends the two recharge requests of OnlineContract and hands each outcome to the attached view.
 * Each method builds its call from ApiService through the RetrofitUtils instance and applies the
 * io_main transformer of RxSchedulers. It then ties the subscription to the view's lifecycle with
 * AutoDispose, which disposes it at the event matching the state at subscription, for instance
 * ON_DESTROY when subscribed after ON_CREATE. A BaseObserver forwards onSuccess and onFailure to
 * the matching view callback. mView is cast to LifecycleOwner, so a view that does not implement
 * it fails with ClassCastException.
 */
package com.quanelin.myframe.ui.fragment.mine.recharge.presenter;

import androidx.lifecycle.LifecycleOwner;

import com.quanelin.myframe.base.BaseMvpPresenter;
import com.quanelin.myframe.bean.ChargeChannelListBean;
import com.quanelin.myframe.bean.RechargeOnlineBean;
import com.quanelin.myframe.bean.parme.OnlineParme;
import com.quanelin.myframe.bean.parme.RechargeOnlineParme;
import com.quanelin.myframe.http.BaseObserver;
import com.quanelin.myframe.http.RetrofitUtils;
import com.quanelin.myframe.http.RxSchedulers;
import com.quanelin.myframe.service.ApiService;
import com.quanelin.myframe.ui.fragment.mine.recharge.contract.OnlineContract;
import com.uber.autodispose.AutoDispose;
import com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider;

import javax.inject.Inject;

/**
 * Loads the channels of one recharge type and places recharge orders.
 */
public class OnlinePresenter extends BaseMvpPresenter<OnlineContract.View> implements OnlineContract.Presenter {

    @Inject
    public OnlinePresenter() {
    }

    @Override
    public void getChannelList(RechargeOnlineParme parme) {
        // With no Retrofit instance the method returns quietly, so no request is sent and the view
        // gets no callback.
        if (RetrofitUtils.getInstance() == null) {
            return;
        }
        RetrofitUtils.getInstance().create(ApiService.class)
                .getChannelList(parme)
                .compose(RxSchedulers.io_main())
                .as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from((LifecycleOwner) mView)))
                .subscribe(new BaseObserver<ChargeChannelListBean>() {
                    @Override
                    public void onFailure(Throwable e, String errorMsg) {
                        // A response that arrives while no view is attached is dropped.
                        if (mView == null) {
                            return;
                        }
                        // Channel-list failures go to httpChannelError, kept apart from order
                        // failures, which go to httpError.
                        mView.httpChannelError(errorMsg);
                    }

                    @Override
                    public void onSuccess(ChargeChannelListBean bean) {
                        if (mView == null) {
                            return;
                        }
                        mView.httpChannelCallback(bean);
                    }
                });
    }

    @Override
    public void postOnline(OnlineParme parme) {
        // Same guard as in getChannelList: without an instance there is no request and no
        // callback.
        if (RetrofitUtils.getInstance() == null) {
            return;
        }
        RetrofitUtils.getInstance().create(ApiService.class)
                .postOnline(parme)
                .compose(RxSchedulers.io_main())
                .as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from((LifecycleOwner) mView)))
                .subscribe(new BaseObserver<RechargeOnlineBean>() {
                    @Override
                    public void onFailure(Throwable e, String errorMsg) {
                        if (mView == null) {
                            return;
                        }
                        mView.httpError(errorMsg);
                    }

                    @Override
                    public void onSuccess(RechargeOnlineBean bean) {
                        if (mView == null) {
                            return;
                        }
                        mView.httpCallback(bean);
                    }
                });
    }
}
