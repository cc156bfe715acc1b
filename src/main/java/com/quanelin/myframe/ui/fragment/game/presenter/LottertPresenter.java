/*
 * Sends three lottery requests and passes each result to LottertContract.View: load the initial
 * state, refresh it, and place a bet. Each method returns early when RetrofitUtils has no
 * instance. Otherwise it uses io_main scheduling and an AutoDispose scope taken from mView cast to
 * LifecycleOwner, then delivers through a BaseObserver. Only lotteryOutInit checks mView for null
 * inside its callbacks, and every failure goes to the same httpError.
 */
package com.quanelin.myframe.ui.fragment.game.presenter;

import androidx.lifecycle.LifecycleOwner;

import com.quanelin.myframe.base.BaseMvpPresenter;
import com.quanelin.myframe.bean.LotteryBetBean;
import com.quanelin.myframe.bean.LotteryOutInitBean;
import com.quanelin.myframe.bean.LotteryRefreshBean;
import com.quanelin.myframe.bean.parme.LotteryOutBetParme;
import com.quanelin.myframe.bean.parme.LotteryOutParme;
import com.quanelin.myframe.http.BaseObserver;
import com.quanelin.myframe.http.RetrofitUtils;
import com.quanelin.myframe.http.RxSchedulers;
import com.quanelin.myframe.service.ApiService;
import com.quanelin.myframe.ui.fragment.game.contract.LottertContract;
import com.uber.autodispose.AutoDispose;
import com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider;

import javax.inject.Inject;

public class LottertPresenter extends BaseMvpPresenter<LottertContract.View> implements LottertContract.Presenter {

    @Inject
    public LottertPresenter() {

    }

    /**
     * The initial state is delivered to httpOutInitCallback.
     */
    @Override
    public void lotteryOutInit(LotteryOutParme lotteryOutParme) {
        if (RetrofitUtils.getInstance() == null) {
            return;
        }
        RetrofitUtils.getInstance().create(ApiService.class)
                .lotteryOutInit(lotteryOutParme)
                .compose(RxSchedulers.<LotteryOutInitBean>io_main())
                .as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from((LifecycleOwner) mView)))
                .subscribe(new BaseObserver<LotteryOutInitBean>() {
                    @Override
                    public void onSuccess(LotteryOutInitBean lotteryOutInitBean) {
                        // Delivery is skipped when mView is null at the time the response arrives.
                        if (mView == null){
                            return;
                        }
                        mView.httpOutInitCallback(lotteryOutInitBean);
                    }

                    @Override
                    public void onFailure(Throwable e, String msg) {
                        if (mView == null){
                            return;
                        }
                        mView.httpError(msg);
                    }
                });
    }

    /**
     * Takes the same LotteryOutParme type as the initial load and delivers to httpRefreshCallback.
     * Unlike lotteryOutInit, its callbacks call mView without a null check.
     */
    @Override
    public void lotteryRefresh(LotteryOutParme gameIdParme) {
        if (RetrofitUtils.getInstance() == null) {
            return;
        }
        RetrofitUtils.getInstance().create(ApiService.class)
                .lotteryRefresh(gameIdParme)
                .compose(RxSchedulers.<LotteryRefreshBean>io_main())
                .as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(((LifecycleOwner) mView))))
                .subscribe(new BaseObserver<LotteryRefreshBean>() {
                    @Override
                    public void onSuccess(LotteryRefreshBean lotteryRefreshBean) {
                        mView.httpRefreshCallback(lotteryRefreshBean);

                    }

                    @Override
                    public void onFailure(Throwable e, String msg) {
                        mView.httpError(msg);
                    }
                });
    }


    /**
     * The bet result goes to the general httpCallback, not a dedicated method, and its failures
     * share httpError with the other two requests.
     */
    @Override
    public void lotteryBet(LotteryOutBetParme lotteryOutBetParme) {
        if (RetrofitUtils.getInstance() == null) {
            return;
        }
        RetrofitUtils.getInstance().create(ApiService.class)
                .lotteryBet(lotteryOutBetParme)
                .compose(RxSchedulers.<LotteryBetBean>io_main())
                .as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from((LifecycleOwner) mView)))
                .subscribe(new BaseObserver<LotteryBetBean>() {
                    @Override
                    public void onSuccess(LotteryBetBean lotteryBetBean) {
                       mView.httpCallback(lotteryBetBean);

                    }

                    @Override
                    public void onFailure(Throwable e, String msg) {
                        mView.httpError(msg);
                    }
                });

    }
}
