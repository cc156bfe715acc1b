/*
 * On each call builds ApiService from RetrofitUtils, requests the wash-code log with no arguments,
 * and hands the WashCodeLogHsitoryBean or the failure message to mView; AutoDispose ties the
 * subscription to the view's lifecycle.
 */
package com.quanelin.myframe.ui.fragment.mine.presenter;

import androidx.lifecycle.LifecycleOwner;

import com.quanelin.myframe.base.BaseMvpPresenter;
import com.quanelin.myframe.bean.WashCodeLogHsitoryBean;
import com.quanelin.myframe.http.BaseObserver;
import com.quanelin.myframe.http.RetrofitUtils;
import com.quanelin.myframe.http.RxSchedulers;
import com.quanelin.myframe.service.ApiService;
import com.quanelin.myframe.ui.fragment.mine.contract.WashingCadeContract;
import com.uber.autodispose.AutoDispose;
import com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider;

import javax.inject.Inject;

/**
 * Loads the wash-code history.
 */
public class WashingCadeFragmentPresenter extends BaseMvpPresenter<WashingCadeContract.View> implements WashingCadeContract.Presenter {

    @Inject
    public WashingCadeFragmentPresenter() {
    }

    @Override
    public void getWashCodeLog() {
        // Without a RetrofitUtils instance nothing is sent, and the view receives no callback of
        // either kind.
        if (RetrofitUtils.getInstance() == null) {
            return;
        }
        // The cast requires mView to be a LifecycleOwner; AutoDispose disposes the subscription at
        // the lifecycle's matching end event.
        RetrofitUtils.getInstance().create(ApiService.class)
                .getWashCodeLog()
                .compose(RxSchedulers.io_main())
                .as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from((LifecycleOwner) mView)))
                .subscribe(new BaseObserver<WashCodeLogHsitoryBean>() {
                    @Override
                    public void onSuccess(WashCodeLogHsitoryBean bean) {
                        // A reply after the view has been detached is dropped.
                        if (mView == null) {
                            return;
                        }
                        mView.httpCallback(bean);
                    }

                    @Override
                    public void onFailure(Throwable e, String errorMsg) {
                        // Only the message string reaches the view; the Throwable is not passed
                        // on.
                        if (mView == null) {
                            return;
                        }
                        mView.httpError(errorMsg);
                    }
                });
    }
}
