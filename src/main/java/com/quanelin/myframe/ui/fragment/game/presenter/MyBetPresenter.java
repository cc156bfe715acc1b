/*
 * Fetches one page of bet records for the LotteryOutParme it is given and passes the
 * LotteryBetRecordBean to httpCallback or the failure message to httpError. The presenter passes
 * the parameter straight to the API and keeps no paging state of its own. Each call is an
 * independent request tied to the view's lifecycle.
 */
package com.quanelin.myframe.ui.fragment.game.presenter;

import androidx.lifecycle.LifecycleOwner;

import com.quanelin.myframe.base.BaseMvpPresenter;
import com.quanelin.myframe.bean.LotteryBetRecordBean;
import com.quanelin.myframe.bean.parme.LotteryOutParme;
import com.quanelin.myframe.http.BaseObserver;
import com.quanelin.myframe.http.RetrofitUtils;
import com.quanelin.myframe.http.RxSchedulers;
import com.quanelin.myframe.service.ApiService;
import com.quanelin.myframe.ui.fragment.game.contract.MyBetContract;
import com.uber.autodispose.AutoDispose;
import com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider;

import javax.inject.Inject;

/**
 * Loads a page of the user's bets on one lottery.
 */
public class MyBetPresenter extends BaseMvpPresenter<MyBetContract.View> implements MyBetContract.Presenter {

    @Inject
    public MyBetPresenter() {
    }

    @Override
    public void lotteryBetRecord(LotteryOutParme lotteryOutParme) {
        // Returns before any request when the client or the view is missing, so the view gets no
        // callback.
        if (RetrofitUtils.getInstance() == null || mView == null) {
            return;
        }
        RetrofitUtils.getInstance().create(ApiService.class)
                .lotteryBetRecord(lotteryOutParme)
                .compose(RxSchedulers.<LotteryBetRecordBean>io_main())
                .as(AutoDispose.<LotteryBetRecordBean>autoDisposable(AndroidLifecycleScopeProvider.from((LifecycleOwner) mView)))
                .subscribe(new BaseObserver<LotteryBetRecordBean>() {
                    @Override
                    public void onSuccess(LotteryBetRecordBean bean) {
                        // Guards against a view that has gone null while the request was running.
                        if (mView == null) {
                            return;
                        }
                        mView.httpCallback(bean);
                    }

                    @Override
                    public void onFailure(Throwable e, String msg) {
                        if (mView == null) {
                            return;
                        }
                        mView.httpError(msg);
                    }
                });
    }
}
