/*
 * Sends one update-check request through the app's Retrofit ApiService and hands the
 * CheckUpdateBean or the failure message to the attached settings view. Unlike the room
 * presenters, it looks up no login token, so the check also runs for a signed-out user. The
 * request is bound with AutoDispose to the view's lifecycle, so checkUpdate needs an attached view
 * that is a LifecycleOwner.
 */
package com.quanelin.myframe.ui.activity.setting.presenter;

import androidx.lifecycle.LifecycleOwner;

import com.quanelin.myframe.base.BaseMvpPresenter;
import com.quanelin.myframe.bean.CheckUpdateBean;
import com.quanelin.myframe.http.BaseObserver;
import com.quanelin.myframe.http.RetrofitUtils;
import com.quanelin.myframe.http.RxSchedulers;
import com.quanelin.myframe.service.ApiService;
import com.quanelin.myframe.ui.activity.setting.contract.SettingContract;
import com.uber.autodispose.AutoDispose;
import com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider;

import javax.inject.Inject;

/**
 * Asks for a newer version of the app.
 */
public class SettingPresenter extends BaseMvpPresenter<SettingContract.View> implements SettingContract.Presenter {

    @Inject
    public SettingPresenter() {
    }

    @Override
    public void checkUpdate() {
        // Without a client, nothing is sent and the view gets no callback at all, not even
        // httpError.
        if (RetrofitUtils.getInstance() == null) {
            return;
        }
        // AutoDispose disposes the subscription when the view's lifecycle ends, and a reply after
        // that is not delivered.
        RetrofitUtils.getInstance().create(ApiService.class)
                .checkUpdate()
                .compose(RxSchedulers.io_main())
                .as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from((LifecycleOwner) mView)))
                .subscribe(new BaseObserver<CheckUpdateBean>() {
                    @Override
                    public void onSuccess(CheckUpdateBean bean) {
                        // This is still checked, because mView can be null by the time the reply
                        // arrives.
                        if (mView == null) {
                            return;
                        }
                        mView.httpUpdateCallback(bean);
                    }

                    @Override
                    public void onFailure(Throwable e, String errorMsg) {
                        if (mView == null) {
                            return;
                        }
                        mView.httpError(errorMsg);
                    }
                });
    }
}
