/*
 * Fetches one category's activity list through the Retrofit ApiService and hands the reply or the
 * error text to the attached view. The request is bound to the view's lifecycle through
 * AutoDispose, so it is dropped when that scope ends.
 */
package com.quanelin.myframe.ui.fragment.action.presenter;

import androidx.lifecycle.LifecycleOwner;

import com.quanelin.myframe.base.BaseMvpPresenter;
import com.quanelin.myframe.bean.ActivityListBean;
import com.quanelin.myframe.bean.parme.GameIdParme;
import com.quanelin.myframe.http.BaseObserver;
import com.quanelin.myframe.http.RetrofitUtils;
import com.quanelin.myframe.http.RxSchedulers;
import com.quanelin.myframe.service.ApiService;
import com.quanelin.myframe.ui.fragment.action.contract.ChessDiscountContract;
import com.uber.autodispose.AutoDispose;
import com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider;

import javax.inject.Inject;

public class ChessDiscountPresenter extends BaseMvpPresenter<ChessDiscountContract.View> implements ChessDiscountContract.Presenter {

    @Inject
    public ChessDiscountPresenter() {
    }

    @Override
    public void getActivityList(GameIdParme gameIdParme) {
        // With no Retrofit instance, the call returns without contacting the view, so neither
        // httpCallback nor httpError fires.
        if (RetrofitUtils.getInstance() == null) {
            return;
        }
        // The view is cast to LifecycleOwner for AutoDispose, so it must be a fragment or
        // activity; otherwise the cast throws ClassCastException. The result arrives on the thread
        // chosen by RxSchedulers.io_main.
        RetrofitUtils.getInstance().create(ApiService.class).getActivityList(gameIdParme)
                .compose(RxSchedulers.io_main())
                .as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from((LifecycleOwner) mView)))
                .subscribe(new BaseObserver<ActivityListBean>() {
                    @Override
                    public void onSuccess(ActivityListBean model) {
                        // The view may have been detached while the request ran, so both callbacks
                        // check for null before forwarding.
                        if (mView == null) return;
                        mView.httpCallback(model);
                    }

                    @Override
                    public void onFailure(Throwable e, String errorMsg) {
                        if (mView == null) return;
                        mView.httpError(errorMsg);
                    }
                });
    }
}
