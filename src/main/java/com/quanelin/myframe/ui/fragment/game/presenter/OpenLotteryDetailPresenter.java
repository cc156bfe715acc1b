/*
 * Issues the record call with the caller's LotteryRoomParme and routes the LotteryDetailBean to
 * httpRecordCallback, or the failure message to httpError. It holds no state; two calls in a row
 * start two independent requests, and their answers reach the view in whatever order they
 * complete.
 */
package com.quanelin.myframe.ui.fragment.game.presenter;

import androidx.lifecycle.LifecycleOwner;

import com.quanelin.myframe.base.BaseMvpPresenter;
import com.quanelin.myframe.bean.LotteryDetailBean;
import com.quanelin.myframe.bean.parme.LotteryRoomParme;
import com.quanelin.myframe.http.BaseObserver;
import com.quanelin.myframe.http.RetrofitUtils;
import com.quanelin.myframe.http.RxSchedulers;
import com.quanelin.myframe.service.ApiService;
import com.quanelin.myframe.ui.fragment.game.contract.OpenLotteryDetailContract;
import com.uber.autodispose.AutoDispose;
import com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider;

import javax.inject.Inject;

/**
 * Loads a page of a lottery's draws (the room lottery's record call).
 */
public class OpenLotteryDetailPresenter extends BaseMvpPresenter<OpenLotteryDetailContract.View> implements OpenLotteryDetailContract.Presenter {

    @Inject
    public OpenLotteryDetailPresenter() {
    }

    @Override
    public void record(LotteryRoomParme parme) {
        // No request and no callback when there is no client or no view.
        if (RetrofitUtils.getInstance() == null || mView == null) {
            return;
        }
        RetrofitUtils.getInstance().create(ApiService.class)
                .record(parme)
                .compose(RxSchedulers.<LotteryDetailBean>io_main())
                .as(AutoDispose.<LotteryDetailBean>autoDisposable(AndroidLifecycleScopeProvider.from((LifecycleOwner) mView)))
                .subscribe(new BaseObserver<LotteryDetailBean>() {
                    @Override
                    public void onSuccess(LotteryDetailBean bean) {
                        // Drops a result that arrives after mView has become null.
                        if (mView == null) {
                            return;
                        }
                        mView.httpRecordCallback(bean);
                    }

                    @Override
                    public void onFailure(Throwable e, String msg) {
                        // The Throwable is ignored; only the message reaches the view.
                        if (mView == null) {
                            return;
                        }
                        mView.httpError(msg);
                    }
                });
    }
}
