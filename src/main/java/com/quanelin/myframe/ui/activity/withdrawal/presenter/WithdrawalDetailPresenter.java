/*
 * Requests one page of withdrawal records through the Retrofit ApiService and passes the reply, or
 * the error message, to the attached view. The subscription is tied to the view's lifecycle, so a
 * request still running at the matching lifecycle event is disposed.
 */
package com.quanelin.myframe.ui.activity.withdrawal.presenter;

import androidx.lifecycle.LifecycleOwner;

import com.quanelin.myframe.base.BaseMvpPresenter;
import com.quanelin.myframe.bean.WithdrawaDetailBean;
import com.quanelin.myframe.bean.parme.PageSizeParme;
import com.quanelin.myframe.http.BaseObserver;
import com.quanelin.myframe.http.RetrofitUtils;
import com.quanelin.myframe.http.RxSchedulers;
import com.quanelin.myframe.service.ApiService;
import com.quanelin.myframe.ui.activity.withdrawal.contract.WithdrawalDetailContract;
import com.uber.autodispose.AutoDispose;
import com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider;

import javax.inject.Inject;

/**
 * Loads the withdrawal records page by page.
 */
public class WithdrawalDetailPresenter extends BaseMvpPresenter<WithdrawalDetailContract.View> implements WithdrawalDetailContract.Presenter {

    @Inject
    public WithdrawalDetailPresenter() {
    }

    @Override
    public void getWithdrawalDetail(PageSizeParme parme) {
        // Without a Retrofit instance the call returns, and neither view callback runs.
        if (RetrofitUtils.getInstance() == null) {
            return;
        }
        RetrofitUtils.getInstance().create(ApiService.class)
                .getWithdrawalDetail(parme)
                .compose(RxSchedulers.io_main())
                .as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from((LifecycleOwner) mView)))
                .subscribe(new BaseObserver<WithdrawaDetailBean>() {
                    @Override
                    public void onFailure(Throwable e, String errorMsg) {
                        // Skips the callback when no view is attached at reply time.
                        if (mView == null) {
                            return;
                        }
                        mView.httpError(errorMsg);
                    }

                    @Override
                    public void onSuccess(WithdrawaDetailBean bean) {
                        // The same guard applies to a successful page.
                        if (mView == null) {
                            return;
                        }
                        mView.httpCallback(bean);
                    }
                });
    }
}
