/*
 * Loads the activity categories through the Retrofit ApiService and forwards either the parsed
 * bean or the error message to the view. The subscription is scoped to the view's lifecycle with
 * AutoDispose.
 */
package com.quanelin.myframe.ui.fragment.action.presenter;

import androidx.lifecycle.LifecycleOwner;

import com.quanelin.myframe.base.BaseMvpPresenter;
import com.quanelin.myframe.bean.ActivityTypeBean;
import com.quanelin.myframe.http.BaseObserver;
import com.quanelin.myframe.http.RetrofitUtils;
import com.quanelin.myframe.http.RxSchedulers;
import com.quanelin.myframe.service.ApiService;
import com.quanelin.myframe.ui.fragment.action.contract.ChildActionContract;
import com.uber.autodispose.AutoDispose;
import com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider;

import javax.inject.Inject;

public class ChildActionPresenter extends BaseMvpPresenter<ChildActionContract.View> implements ChildActionContract.Presenter {

    @Inject
    public ChildActionPresenter() {
    }

    @Override
    public void getActivityType() {
        // If RetrofitUtils has no instance yet, the call quietly does nothing, and the view
        // receives no reply at all.
        if (RetrofitUtils.getInstance() == null) {
            return;
        }
        // The request runs through RxSchedulers.io_main before subscribing. The AutoDispose scope
        // requires mView to implement LifecycleOwner, or the cast fails.
        RetrofitUtils.getInstance().create(ApiService.class).getActivityType()
                .compose(RxSchedulers.io_main())
                .as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from((LifecycleOwner) mView)))
                .subscribe(new BaseObserver<ActivityTypeBean>() {
                    @Override
                    public void onSuccess(ActivityTypeBean model) {
                        if (mView == null) return;
                        mView.httpCallback(model);
                    }

                    @Override
                    public void onFailure(Throwable e, String errorMsg) {
                        // Errors reach the view only as the message from BaseObserver; the
                        // Throwable itself is not passed on.
                        if (mView == null) return;
                        mView.httpError(errorMsg);
                    }
                });
    }
}
