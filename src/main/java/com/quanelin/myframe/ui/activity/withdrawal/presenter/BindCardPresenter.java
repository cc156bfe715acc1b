/*
 * Sends the bank-card requests of the card binding screen through ApiService and hands each result
 * to the attached view. bindCard, getBankList and getBankText share one chain: build the service
 * from the RetrofitUtils singleton, apply RxSchedulers.io_main(), scope the subscription to
 * mView's lifecycle with AutoDispose, then pass a failure's message to httpError or the reply to
 * that call's own view callback. mView comes from BaseMvpPresenter and must be attached, and be a
 * LifecycleOwner, before any call.
 */
package com.quanelin.myframe.ui.activity.withdrawal.presenter;

import androidx.lifecycle.LifecycleOwner;

import com.quanelin.myframe.base.BaseMvpPresenter;
import com.quanelin.myframe.bean.BankInfoBean;
import com.quanelin.myframe.bean.BaseModel;
import com.quanelin.myframe.bean.BindTextBean;
import com.quanelin.myframe.bean.parme.BindCardParme;
import com.quanelin.myframe.http.BaseObserver;
import com.quanelin.myframe.http.RetrofitUtils;
import com.quanelin.myframe.http.RxSchedulers;
import com.quanelin.myframe.service.ApiService;
import com.quanelin.myframe.ui.activity.withdrawal.contract.BindCardContract;
import com.uber.autodispose.AutoDispose;
import com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider;

import javax.inject.Inject;

public class BindCardPresenter extends BaseMvpPresenter<BindCardContract.View> implements BindCardContract.Presenter {

    @Inject
    public BindCardPresenter() {
        super();
    }

    @Override
    public void bindCard(BindCardParme parme) {
        // With no RetrofitUtils instance the request is skipped and the view gets neither
        // callback, so a screen waiting on the result hears nothing.
        if (RetrofitUtils.getInstance() == null) {
            return;
        }

        // The cast requires mView to be a LifecycleOwner. AutoDispose disposes the subscription at
        // the lifecycle event matching the state at subscribe time, e.g. ON_PAUSE when subscribed
        // while resumed, so callbacks stop reaching a view that has gone.
        RetrofitUtils.getInstance().create(ApiService.class)
                .bindCard(parme)
                .compose(RxSchedulers.io_main())
                .as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from((LifecycleOwner) mView)))
                .subscribe(new BaseObserver<BaseModel>() {

                    // Only errorMsg reaches the view; the Throwable stays here.
                    @Override
                    public void onFailure(Throwable e, String errorMsg) {
                        ((BindCardContract.View) mView).httpError(errorMsg);
                    }

                    // The whole BaseModel is passed on unchanged; this presenter does not inspect
                    // it.
                    @Override
                    public void onSuccess(BaseModel response) {
                        ((BindCardContract.View) mView).httpBindCardCallback(response);
                    }
                });
    }

    @Override
    public void getBankList() {
        if (RetrofitUtils.getInstance() == null) {
            return;
        }

        // Same guard and chain as bindCard but with no request body; the BankInfoBean reply goes
        // to httpCallback.
        RetrofitUtils.getInstance().create(ApiService.class)
                .getBankList()
                .compose(RxSchedulers.io_main())
                .as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from((LifecycleOwner) mView)))
                .subscribe(new BaseObserver<BankInfoBean>() {

                    @Override
                    public void onFailure(Throwable e, String errorMsg) {
                        ((BindCardContract.View) mView).httpError(errorMsg);
                    }

                    @Override
                    public void onSuccess(BankInfoBean response) {
                        ((BindCardContract.View) mView).httpCallback(response);
                    }
                });
    }

    @Override
    public void getBankText() {
        if (RetrofitUtils.getInstance() == null) {
            return;
        }

        // The BindTextBean reply goes to httpBindTextCallback, and errors go to the same httpError
        // as the other two calls.
        RetrofitUtils.getInstance().create(ApiService.class)
                .getBankText()
                .compose(RxSchedulers.io_main())
                .as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from((LifecycleOwner) mView)))
                .subscribe(new BaseObserver<BindTextBean>() {

                    @Override
                    public void onFailure(Throwable e, String errorMsg) {
                        ((BindCardContract.View) mView).httpError(errorMsg);
                    }

                    @Override
                    public void onSuccess(BindTextBean response) {
                        ((BindCardContract.View) mView).httpBindTextCallback(response);
                    }
                });
    }

}
