/*
 * Fetches account details for an AccountDetailsParme and passes the AccountDetailsBean or error
 * text to the view. The request is built from the RetrofitUtils singleton, transformed by
 * RxSchedulers.io_main and bound to the view's lifecycle by AutoDispose. A BaseObserver receives
 * it and splits success from failure.
 */
package com.quanelin.myframe.ui.fragment.mine.presenter;

import androidx.lifecycle.LifecycleOwner;

import com.quanelin.myframe.base.BaseMvpPresenter;
import com.quanelin.myframe.bean.AccountDetailsBean;
import com.quanelin.myframe.bean.parme.AccountDetailsParme;
import com.quanelin.myframe.http.BaseObserver;
import com.quanelin.myframe.http.RetrofitUtils;
import com.quanelin.myframe.http.RxSchedulers;
import com.quanelin.myframe.service.ApiService;
import com.quanelin.myframe.ui.fragment.mine.contract.SafeDetailContract;
import com.uber.autodispose.AutoDispose;
import com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider;

import javax.inject.Inject;

public class SafeDetailPresenter extends BaseMvpPresenter<SafeDetailContract.View>
        implements SafeDetailContract.Presenter {

    @Inject
    public SafeDetailPresenter() {
    }

    /**
     * Returns with no request and no callback when RetrofitUtils has no instance. Otherwise a
     * success goes to httpCallback and a failure's message goes to httpError.
     */
    @Override
    public void getAccountDetail(AccountDetailsParme parme) {
        if (RetrofitUtils.getInstance() == null) {
            return;
        }
        RetrofitUtils.getInstance().create(ApiService.class)
                .getAccountDetail(parme)
                .compose(RxSchedulers.io_main())
                .as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from((LifecycleOwner) mView)))
                .subscribe(new BaseObserver<AccountDetailsBean>() {
                    // Both handlers read mView again, so a reply that arrives after the view is
                    // cleared is dropped instead of throwing.
                    @Override
                    public void onFailure(Throwable e, String errorMsg) {
                        if (mView == null) {
                            return;
                        }
                        mView.httpError(errorMsg);
                    }

                    @Override
                    public void onSuccess(AccountDetailsBean bean) {
                        if (mView == null) {
                            return;
                        }
                        mView.httpCallback(bean);
                    }
                });
    }
}
