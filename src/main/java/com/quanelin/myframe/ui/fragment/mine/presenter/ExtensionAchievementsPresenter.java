/*
 * Requests the user log for the extension achievements screen with an ExtensionUserParme. On
 * success the ExtensionUserBean goes to the view's httpCallback, and on failure the error message
 * goes to httpError. The request is bound to the view's lifecycle through AutoDispose, so the view
 * must be attached and be a LifecycleOwner.
 */
package com.quanelin.myframe.ui.fragment.mine.presenter;

import androidx.lifecycle.LifecycleOwner;

import com.quanelin.myframe.base.BaseMvpPresenter;
import com.quanelin.myframe.bean.ExtensionUserBean;
import com.quanelin.myframe.bean.parme.ExtensionUserParme;
import com.quanelin.myframe.http.BaseObserver;
import com.quanelin.myframe.http.RetrofitUtils;
import com.quanelin.myframe.http.RxSchedulers;
import com.quanelin.myframe.service.ApiService;
import com.quanelin.myframe.ui.fragment.mine.contract.ExtensionAchievementsContract;
import com.uber.autodispose.AutoDispose;
import com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider;

import javax.inject.Inject;

/**
 * 代理      推广成绩
 */
public class ExtensionAchievementsPresenter extends BaseMvpPresenter<ExtensionAchievementsContract.View> implements ExtensionAchievementsContract.Presenter {

    @Inject
    public ExtensionAchievementsPresenter(){}

    @Override
    public void getUserLog(ExtensionUserParme parme) {
        // A missing Retrofit instance ends the call silently, with no success or error callback to
        // the view.
        if(null==RetrofitUtils.getInstance()){
            return;
        }
        RetrofitUtils.getInstance().create(ApiService.class)
                .getUserLog(parme)
                .compose(RxSchedulers.<ExtensionUserBean>io_main())
                .as(AutoDispose.<ExtensionUserBean>autoDisposable(AndroidLifecycleScopeProvider.from((LifecycleOwner)mView)))
                .subscribe(new BaseObserver<ExtensionUserBean>() {
                    @Override
                    public void onSuccess(ExtensionUserBean extensionUserBean) {
                        mView.httpCallback(extensionUserBean);
                    }

                    @Override
                    public void onFailure(Throwable e, String errorMsg) {
                        mView.httpError(errorMsg);
                    }
                });
    }
}
