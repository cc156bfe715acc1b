/*
 * Sends phone-binding and verification-code requests through the shared Retrofit ApiService and
 * hands each result to the bound view. Both methods follow the same path. Each builds the service
 * call, moves work to IO and results to the main thread through RxSchedulers.io_main, and ties the
 * subscription to the view's lifecycle with AutoDispose. Success and failure then go to separate
 * view callbacks. The view held in mView must be a LifecycleOwner when a request starts, because
 * it is cast to build the disposal scope.
 */
package com.quanelin.myframe.ui.activity.setting.presenter;

import androidx.lifecycle.LifecycleOwner;

import com.quanelin.myframe.base.BaseMvpPresenter;
import com.quanelin.myframe.bean.BaseModel;
import com.quanelin.myframe.bean.parme.LoginCodeParme;
import com.quanelin.myframe.bean.parme.LoginParme;
import com.quanelin.myframe.http.BaseObserver;
import com.quanelin.myframe.http.RetrofitUtils;
import com.quanelin.myframe.http.RxSchedulers;
import com.quanelin.myframe.service.ApiService;
import com.quanelin.myframe.ui.activity.setting.contract.BindPhoneContract;
import com.uber.autodispose.AutoDispose;
import com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider;

import javax.inject.Inject;

/**
 * 绑定手机号码
 */
public class BindPhonePresenter extends BaseMvpPresenter<BindPhoneContract.View> implements BindPhoneContract.Presenter {
    @Inject
    public BindPhonePresenter() {
    }
    @Override
    public void bindMoble(LoginParme loginParme) {
        // With no Retrofit instance the request is skipped and the view gets no callback at all.
        if (RetrofitUtils.getInstance() == null) {
            return;
        }
        // The lifecycle scope disposes the subscription when the view's lifecycle ends, so no
        // callback arrives after that point.
        RetrofitUtils.getInstance().create(ApiService.class)
                .bindMoble(loginParme)
                .compose(RxSchedulers.io_main())
                .as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from((LifecycleOwner) mView)))
                .subscribe(new BaseObserver<BaseModel>() {
                    @Override
                    public void onFailure(Throwable e, String msg) {
                        // mView may have been detached by the time the response arrives; returning
                        // early avoids a null dereference.
                        if (mView == null) {
                            return;
                        }
                        // The error text joins the exception message and the observer's message
                        // with a comma: "timeout" and "network" give "timeout,network", and a null
                        // exception message shows as "null".
                        mView.httpError(e.getMessage()+","+msg);
                    }

                    @Override
                    public void onSuccess(BaseModel baseModel) {
                        if (mView == null) {
                            return;
                        }
                        mView.httpBindCallback(baseModel);
                    }
                });
    }

    @Override
    public void getCode(LoginCodeParme parme) {
        // Same guard as bindMoble: a code request with no Retrofit instance produces no callback.
        if (RetrofitUtils.getInstance() == null) {
            return;
        }
        RetrofitUtils.getInstance().create(ApiService.class)
                .getCode(parme)
                .compose(RxSchedulers.io_main())
                .as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from((LifecycleOwner) mView)))
                .subscribe(new BaseObserver<BaseModel>() {
                    @Override
                    public void onFailure(Throwable e, String msg) {
                        if (mView == null) {
                            return;
                        }
                        mView.httpError(e.getMessage()+","+msg);
                    }
                    @Override
                    public void onSuccess(BaseModel baseModel) {
                        if (mView == null) {
                            return;
                        }
                        // A code response goes to httpCodeCallback, apart from the bind callback,
                        // so the view can tell the two responses apart.
                        mView.httpCodeCallback(baseModel);
                    }
                });
    }
}
