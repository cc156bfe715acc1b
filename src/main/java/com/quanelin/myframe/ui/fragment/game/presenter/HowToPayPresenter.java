/*
 * Sends one rule request per call with the caller's LotteryRoomParme and hands the
 * LotteryRuleModel to httpRuleCallback, or the failure message to httpError. The subscription is
 * scoped to the view's lifecycle, which is why the view is cast to LifecycleOwner.
 */
package com.quanelin.myframe.ui.fragment.game.presenter;

import androidx.lifecycle.LifecycleOwner;

import com.quanelin.myframe.base.BaseMvpPresenter;
import com.quanelin.myframe.bean.parme.LotteryRoomParme;
import com.quanelin.myframe.bean.room.LotteryRuleModel;
import com.quanelin.myframe.http.BaseObserver;
import com.quanelin.myframe.http.RetrofitUtils;
import com.quanelin.myframe.http.RxSchedulers;
import com.quanelin.myframe.service.ApiService;
import com.quanelin.myframe.ui.fragment.game.contract.HowToPayContract;
import com.uber.autodispose.AutoDispose;
import com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider;

import javax.inject.Inject;

/**
 * Loads the play rules of a lottery (the room lottery's rule call).
 */
public class HowToPayPresenter extends BaseMvpPresenter<HowToPayContract.View> implements HowToPayContract.Presenter {

    @Inject
    public HowToPayPresenter() {
    }

    @Override
    public void rule(LotteryRoomParme parme) {
        // A missing client or detached view ends the call at once: no request goes out and neither
        // callback fires.
        if (RetrofitUtils.getInstance() == null || mView == null) {
            return;
        }
        RetrofitUtils.getInstance().create(ApiService.class)
                .rule(parme)
                .compose(RxSchedulers.<LotteryRuleModel>io_main())
                .as(AutoDispose.<LotteryRuleModel>autoDisposable(AndroidLifecycleScopeProvider.from((LifecycleOwner) mView)))
                .subscribe(new BaseObserver<LotteryRuleModel>() {
                    @Override
                    public void onSuccess(LotteryRuleModel bean) {
                        // A response that arrives once mView is null is dropped.
                        if (mView == null) {
                            return;
                        }
                        mView.httpRuleCallback(bean);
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
