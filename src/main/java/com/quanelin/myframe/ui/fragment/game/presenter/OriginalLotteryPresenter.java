/*
 * Issues the lottery screen's two requests, each with the caller's LotteryOutParme, and forwards
 * each result to its own view callback. Both share httpError for failures and both bind to the
 * view's lifecycle through AutoDispose. The two methods are independent, so the caller decides the
 * order; nothing here waits for the init load before the refresh.
 */
package com.quanelin.myframe.ui.fragment.game.presenter;

import androidx.lifecycle.LifecycleOwner;

import com.quanelin.myframe.base.BaseMvpPresenter;
import com.quanelin.myframe.bean.LotteryOutInitBean;
import com.quanelin.myframe.bean.LotteryRefreshBean;
import com.quanelin.myframe.bean.parme.LotteryOutParme;
import com.quanelin.myframe.http.BaseObserver;
import com.quanelin.myframe.http.RetrofitUtils;
import com.quanelin.myframe.http.RxSchedulers;
import com.quanelin.myframe.service.ApiService;
import com.quanelin.myframe.ui.fragment.game.contract.OriginalLotteryContract;
import com.uber.autodispose.AutoDispose;
import com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider;

import javax.inject.Inject;

/**
 * The lottery screen's two loads, the same calls as LottertPresenter's: the lottery with its
 * methods goes to httpCallback, the current issue to httpRefreshCallback.
 */
public class OriginalLotteryPresenter extends BaseMvpPresenter<OriginalLotteryContract.View> implements OriginalLotteryContract.Presenter {

    @Inject
    public OriginalLotteryPresenter() {
    }

    @Override
    public void lotteryOutInit(LotteryOutParme lotteryOutParme) {
        // With no client or no view the load is skipped and the view hears nothing, not even
        // httpError.
        if (RetrofitUtils.getInstance() == null || mView == null) {
            return;
        }
        RetrofitUtils.getInstance().create(ApiService.class)
                .lotteryOutInit(lotteryOutParme)
                .compose(RxSchedulers.<LotteryOutInitBean>io_main())
                .as(AutoDispose.<LotteryOutInitBean>autoDisposable(AndroidLifecycleScopeProvider.from((LifecycleOwner) mView)))
                .subscribe(new BaseObserver<LotteryOutInitBean>() {
                    @Override
                    public void onSuccess(LotteryOutInitBean bean) {
                        // Results that come back after mView is cleared are dropped.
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
                        // A failed init and a failed refresh both arrive here, with no sign of
                        // which request failed.
                        mView.httpError(msg);
                    }
                });
    }

    @Override
    public void lotteryRefresh(LotteryOutParme lotteryOutParme) {
        // Same precondition as the init load: a client and an attached view, otherwise an
        // immediate return.
        if (RetrofitUtils.getInstance() == null || mView == null) {
            return;
        }
        RetrofitUtils.getInstance().create(ApiService.class)
                .lotteryRefresh(lotteryOutParme)
                .compose(RxSchedulers.<LotteryRefreshBean>io_main())
                .as(AutoDispose.<LotteryRefreshBean>autoDisposable(AndroidLifecycleScopeProvider.from((LifecycleOwner) mView)))
                .subscribe(new BaseObserver<LotteryRefreshBean>() {
                    @Override
                    public void onSuccess(LotteryRefreshBean bean) {
                        // A late refresh after the view is gone is dropped rather than delivered.
                        if (mView == null) {
                            return;
                        }
                        mView.httpRefreshCallback(bean);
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
