/*
 * Forwards a caller-built PageSizeParme unchanged to the withdrawal-flow endpoint, so the view
 * owns the page number and size and must step them itself. Replies go to mView under an
 * AutoDispose scope taken from its lifecycle.
 */
package com.quanelin.myframe.ui.fragment.mine.presenter;

import androidx.lifecycle.LifecycleOwner;

import com.quanelin.myframe.base.BaseMvpPresenter;
import com.quanelin.myframe.bean.WithdrawlFolwBean;
import com.quanelin.myframe.bean.parme.PageSizeParme;
import com.quanelin.myframe.http.BaseObserver;
import com.quanelin.myframe.http.RetrofitUtils;
import com.quanelin.myframe.http.RxSchedulers;
import com.quanelin.myframe.service.ApiService;
import com.quanelin.myframe.ui.fragment.mine.contract.WithdrawalFolwContract;
import com.uber.autodispose.AutoDispose;
import com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider;

import javax.inject.Inject;

/**
 * Loads the money flow of the withdrawal screen page by page.
 */
public class WithdrawalDetailPresenter extends BaseMvpPresenter<WithdrawalFolwContract.View> implements WithdrawalFolwContract.Presenter {

    @Inject
    public WithdrawalDetailPresenter() {
    }

    @Override
    public void getFlowList(PageSizeParme parme) {
        // If RetrofitUtils has no instance the page is never requested and neither view callback
        // runs.
        if (RetrofitUtils.getInstance() == null) {
            return;
        }
        // mView must be a LifecycleOwner for this cast to succeed.
        RetrofitUtils.getInstance().create(ApiService.class)
                .getWithdrawalFlow(parme)
                .compose(RxSchedulers.io_main())
                .as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from((LifecycleOwner) mView)))
                .subscribe(new BaseObserver<WithdrawlFolwBean>() {
                    @Override
                    public void onFailure(Throwable e, String errorMsg) {
                        // Only the failure message goes on, and it is dropped when mView is null.
                        if (mView == null) {
                            return;
                        }
                        mView.httpError(errorMsg);
                    }

                    @Override
                    public void onSuccess(WithdrawlFolwBean bean) {
                        // A late reply after detachment is ignored; otherwise the bean goes to the
                        // view as received.
                        if (mView == null) {
                            return;
                        }
                        mView.httpCallback(bean);
                    }
                });
    }
}
