/*
 * Backs the self-withdrawal view with five requests. Each is sent through an ApiService from the
 * RetrofitUtils singleton and reported to its own success and error callbacks, so the view can
 * tell the replies apart. Every request uses the same chain of RxSchedulers.io_main, an
 * AutoDispose scope from the view's lifecycle and a BaseObserver. Only the member card request
 * reads stored state: it needs a saved token from SPUtils and a set view before anything is sent.
 * The handlers call mView with no null test, so the view must stay set until the subscription is
 * disposed.
 */
package com.quanelin.myframe.ui.fragment.mine.presenter;

import android.text.TextUtils;

import androidx.lifecycle.LifecycleOwner;

import com.blankj.utilcode.util.SPUtils;
import com.quanelin.contants.Contants;
import com.quanelin.myframe.base.BaseMvpPresenter;
import com.quanelin.myframe.bean.BaseModel;
import com.quanelin.myframe.bean.IsSetPwdBean;
import com.quanelin.myframe.bean.SettingPwdBean;
import com.quanelin.myframe.bean.WithdrawalMoneyBean;
import com.quanelin.myframe.bean.parme.ReqMemberCardParme;
import com.quanelin.myframe.bean.parme.WithdrawalApplicationParme;
import com.quanelin.myframe.http.BaseObserver;
import com.quanelin.myframe.http.RetrofitUtils;
import com.quanelin.myframe.http.RxSchedulers;
import com.quanelin.myframe.service.ApiService;
import com.quanelin.myframe.ui.fragment.mine.contract.WithdrawalSelfContract;
import com.uber.autodispose.AutoDispose;
import com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider;

import javax.inject.Inject;

public class WithdrawalSelfPresenter extends BaseMvpPresenter<WithdrawalSelfContract.View>
        implements WithdrawalSelfContract.Presenter {

    @Inject
    public WithdrawalSelfPresenter() {
    }

    /**
     * Asks whether withdrawal is open. The reply comes back as an IsSetPwdBean and goes to the
     * withdrawal-open callbacks.
     */
    @Override
    public void getWithdrawalIsOpen() {
        if (RetrofitUtils.getInstance() == null) {
            return;
        }
        RetrofitUtils.getInstance().create(ApiService.class)
                .getWithdrawalIsOpen()
                .compose(RxSchedulers.io_main())
                .as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from((LifecycleOwner) mView)))
                .subscribe(new BaseObserver<IsSetPwdBean>() {
                    @Override
                    public void onFailure(Throwable e, String errorMsg) {
                        mView.httpWithdrawalIsOpenError(errorMsg);
                    }

                    @Override
                    public void onSuccess(IsSetPwdBean bean) {
                        mView.httpWithdrawalIsOpenCallback(bean);
                    }
                });
    }

    /**
     * Sends the same getBindManager request as WithdrawalCardPresenter but routes the
     * WithdrawalMoneyBean to the style callbacks, keeping it apart from this view's other replies.
     */
    @Override
    public void getWithdrawStyle() {
        if (RetrofitUtils.getInstance() == null) {
            return;
        }
        RetrofitUtils.getInstance().create(ApiService.class)
                .getBindManager()
                .compose(RxSchedulers.io_main())
                .as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from((LifecycleOwner) mView)))
                .subscribe(new BaseObserver<WithdrawalMoneyBean>() {
                    @Override
                    public void onFailure(Throwable e, String errorMsg) {
                        mView.httpStyleError(errorMsg);
                    }

                    @Override
                    public void onSuccess(WithdrawalMoneyBean bean) {
                        mView.httpStyleCallback(bean);
                    }
                });
    }

    /**
     * Passes the SettingPwdBean straight to the endpoint, then sends the BaseModel reply to
     * httpSetPwdCallback or the error text to httpSetPwdError.
     */
    @Override
    public void setWithdrawalPass(SettingPwdBean bean) {
        if (RetrofitUtils.getInstance() == null) {
            return;
        }
        RetrofitUtils.getInstance().create(ApiService.class)
                .setWithdrawalPass(bean)
                .compose(RxSchedulers.io_main())
                .as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from((LifecycleOwner) mView)))
                .subscribe(new BaseObserver<BaseModel>() {
                    @Override
                    public void onFailure(Throwable e, String errorMsg) {
                        mView.httpSetPwdError(errorMsg);
                    }

                    @Override
                    public void onSuccess(BaseModel bean) {
                        mView.httpSetPwdCallback(bean);
                    }
                });
    }

    /**
     * Submits the withdrawal application. Its callbacks are separate from the password ones, so a
     * failed submission is not mistaken for a failed password change.
     */
    @Override
    public void postWithdrawalApplicatin(WithdrawalApplicationParme parme) {
        if (RetrofitUtils.getInstance() == null) {
            return;
        }
        RetrofitUtils.getInstance().create(ApiService.class)
                .postWithdrawalApplicatin(parme)
                .compose(RxSchedulers.io_main())
                .as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from((LifecycleOwner) mView)))
                .subscribe(new BaseObserver<BaseModel>() {
                    @Override
                    public void onFailure(Throwable e, String errorMsg) {
                        mView.httpWithdrawalError(errorMsg);
                    }

                    @Override
                    public void onSuccess(BaseModel bean) {
                        mView.httpWithdrawalCallback(bean);
                    }
                });
    }

    @Override
    public void setMemberCard(ReqMemberCardParme parme) {
        // The saved token defaults to an empty string, and TextUtils.isEmpty below treats that,
        // and a null, as no token.
        String token = SPUtils.getInstance().getString(Contants.TOKEN, "");
        // Unlike the other requests here, this one is also skipped when there is no view or no
        // token. For example, with no token stored the method returns and neither
        // httpSetCardCallback nor httpSetCardError runs.
        if (RetrofitUtils.getInstance() == null || mView == null || TextUtils.isEmpty(token)) {
            return;
        }
        // Because mView was checked above, the LifecycleOwner scope is built from a view that is
        // set, but that view must still implement LifecycleOwner for the cast.
        RetrofitUtils.getInstance().create(ApiService.class)
                .setMemberCard(parme)
                .compose(RxSchedulers.io_main())
                .as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from((LifecycleOwner) mView)))
                .subscribe(new BaseObserver<BaseModel>() {
                    @Override
                    public void onFailure(Throwable e, String errorMsg) {
                        mView.httpSetCardError(errorMsg);
                    }

                    @Override
                    public void onSuccess(BaseModel bean) {
                        mView.httpSetCardCallback(bean);
                    }
                });
    }
}
