/*
 * Serves the draw-results tab with two independent requests: the all-lottery list, sent to
 * httpCallback, and one lottery's draw history, sent to httpRecordCallback. Both need a saved
 * token, a client and an attached view, and both report failure through the same httpError.
 */
package com.quanelin.myframe.ui.fragment.home.presenter;

import android.text.TextUtils;

import androidx.lifecycle.LifecycleOwner;

import com.blankj.utilcode.util.SPUtils;
import com.quanelin.contants.Contants;
import com.quanelin.myframe.base.BaseMvpPresenter;
import com.quanelin.myframe.bean.AllLotteryBean;
import com.quanelin.myframe.bean.LotteryDetailBean;
import com.quanelin.myframe.bean.parme.LotteryRoomParme;
import com.quanelin.myframe.http.BaseObserver;
import com.quanelin.myframe.http.RetrofitUtils;
import com.quanelin.myframe.http.RxSchedulers;
import com.quanelin.myframe.service.ApiService;
import com.quanelin.myframe.ui.fragment.home.contract.RunLotteryContract;
import com.uber.autodispose.AutoDispose;
import com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider;

import javax.inject.Inject;

/**
 * The draw history uses the same record call as the room lottery screens.
 */
public class RunLotteryPresenter extends BaseMvpPresenter<RunLotteryContract.View> implements RunLotteryContract.Presenter {

    @Inject
    public RunLotteryPresenter() {
    }

    @Override
    public void getAllLottery() {
        // An empty default means a missing token key fails the same check as an empty token.
        String token = SPUtils.getInstance().getString(Contants.TOKEN, "");
        // When any of the three is missing the method returns without a request or a callback.
        if (RetrofitUtils.getInstance() == null || mView == null || TextUtils.isEmpty(token)) {
            return;
        }
        RetrofitUtils.getInstance().create(ApiService.class).getAllLottery().compose(RxSchedulers.io_main())
                .as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from((LifecycleOwner) mView)))
                .subscribe(new BaseObserver<AllLotteryBean>() {
                    @Override
                    public void onSuccess(AllLotteryBean allLotteryBean) {
                        // A late response after mView is null is dropped.
                        if (mView == null) return;
                        mView.httpCallback(allLotteryBean);
                    }

                    @Override
                    public void onFailure(Throwable e, String errorMsg) {
                        if (mView == null) return;
                        mView.httpError(errorMsg);
                    }
                });
    }

    @Override
    public void record(LotteryRoomParme parme) {
        // The token is checked again for each history request, so one cleared after the list load
        // blocks this call.
        String token = SPUtils.getInstance().getString(Contants.TOKEN, "");
        if (RetrofitUtils.getInstance() == null || mView == null || TextUtils.isEmpty(token)) {
            return;
        }
        // The parameter goes to the API as given, with its lottery id and page settings chosen by
        // the caller.
        RetrofitUtils.getInstance().create(ApiService.class).record(parme).compose(RxSchedulers.io_main())
                .as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from((LifecycleOwner) mView)))
                .subscribe(new BaseObserver<LotteryDetailBean>() {
                    @Override
                    public void onSuccess(LotteryDetailBean lotteryDetailBean) {
                        if (mView == null) return;
                        mView.httpRecordCallback(lotteryDetailBean);
                    }

                    @Override
                    public void onFailure(Throwable e, String errorMsg) {
                        if (mView == null) return;
                        // History failures reach the same httpError as list failures, so the view
                        // cannot tell which request failed.
                        mView.httpError(errorMsg);
                    }
                });
    }
}
