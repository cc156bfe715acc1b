/*
 * Fetches the FAQ list through the ApiService created by RetrofitUtils and passes the reply to the
 * attached ProblemContract.View. The subscription is tied to the view's lifecycle through
 * AutoDispose. That requires the view to be a LifecycleOwner, such as ProblemActivity.
 */
package com.quanelin.myframe.ui.activity.mine.presentr;

import androidx.lifecycle.LifecycleOwner;

import com.quanelin.myframe.base.BaseMvpPresenter;
import com.quanelin.myframe.bean.ProblemBean;
import com.quanelin.myframe.http.BaseObserver;
import com.quanelin.myframe.http.RetrofitUtils;
import com.quanelin.myframe.http.RxSchedulers;
import com.quanelin.myframe.service.ApiService;
import com.quanelin.myframe.ui.activity.mine.contract.ProblemContract;
import com.uber.autodispose.AutoDispose;
import com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider;

import javax.inject.Inject;

/**
 * Loads the frequently asked questions.
 */
public class ProblemPresenter extends BaseMvpPresenter<ProblemContract.View> implements ProblemContract.Presenter {

    @Inject
    public ProblemPresenter() {
    }

    @Override
    public void getProblemList() {
        // With no Retrofit instance, nothing is sent and the view gets neither callback.
        if (RetrofitUtils.getInstance() == null) {
            return;
        }
        // AutoDispose disposes the subscription at the lifecycle event matching the one current at
        // subscribe time, so no callback reaches a destroyed screen; the cast fails if the view is
        // not a LifecycleOwner.
        RetrofitUtils.getInstance().create(ApiService.class)
                .getProblemList()
                .compose(RxSchedulers.io_main())
                .as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from((LifecycleOwner) mView)))
                .subscribe(new BaseObserver<ProblemBean>() {
                    @Override
                    public void onSuccess(ProblemBean bean) {
                        // mView is checked again because the reply arrives later, when the field
                        // may already be null.
                        if (mView == null) {
                            return;
                        }
                        mView.httpCallback(bean);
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
