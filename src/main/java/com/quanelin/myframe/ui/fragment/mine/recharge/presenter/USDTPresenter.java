/*
 * Sends the USDT channel request and the recharge order, and forwards each outcome to the attached
 * USDTContract view. Both methods build the call from ApiService through RetrofitUtils and apply
 * RxSchedulers.io_main. They tie the subscription to the view's lifecycle through AutoDispose and
 * deliver the result in a BaseObserver. The view is cast to LifecycleOwner, so it must implement
 * that interface. Unlike in OnlinePresenter, failures of both requests go to the single httpError
 * callback.
 */
package com.quanelin.myframe.ui.fragment.mine.recharge.presenter;

import androidx.lifecycle.LifecycleOwner;

import com.quanelin.myframe.base.BaseMvpPresenter;
import com.quanelin.myframe.bean.RechargeOnlineBean;
import com.quanelin.myframe.bean.USDTListBean;
import com.quanelin.myframe.bean.parme.OnlineParme;
import com.quanelin.myframe.bean.parme.RechargeOnlineParme;
import com.quanelin.myframe.http.BaseObserver;
import com.quanelin.myframe.http.RetrofitUtils;
import com.quanelin.myframe.http.RxSchedulers;
import com.quanelin.myframe.service.ApiService;
import com.quanelin.myframe.ui.fragment.mine.recharge.contract.USDTContract;
import com.uber.autodispose.AutoDispose;
import com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider;

import javax.inject.Inject;

/**
 * Loads the USDT recharge channels and places USDT recharge orders.
 */
public class USDTPresenter extends BaseMvpPresenter<USDTContract.View> implements USDTContract.Presenter {

    @Inject
    public USDTPresenter() {
    }

    @Override
    public void getUsdtList(RechargeOnlineParme parme) {
        // Without a Retrofit instance there is no request and no callback for the view.
        if (RetrofitUtils.getInstance() == null) {
            return;
        }
        RetrofitUtils.getInstance().create(ApiService.class)
                .getUsdtList(parme)
                .compose(RxSchedulers.io_main())
                .as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from((LifecycleOwner) mView)))
                .subscribe(new BaseObserver<USDTListBean>() {
                    @Override
                    public void onFailure(Throwable e, String errorMsg) {
                        // The result is dropped when no view is attached at the moment it arrives.
                        if (mView == null) {
                            return;
                        }
                        // Channel failures share httpError with order failures, because
                        // USDTContract.View has no channel-error method.
                        mView.httpError(errorMsg);
                    }

                    @Override
                    public void onSuccess(USDTListBean bean) {
                        if (mView == null) {
                            return;
                        }
                        mView.httpChannelCallback(bean);
                    }
                });
    }

    @Override
    public void postOnline(OnlineParme parme) {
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
                        // Same null-view guard as in the other callbacks.
                        if (mView == null) {
                            return;
                        }
                        mView.httpCallback(bean);
                    }
                });
    }
}
