/*
 * Presenter for TurntableDetailContract. It has a single request that sends a
 * TurnTableHistoryParma to ApiService.getWheelhistory and passes the WheelDeatailBean to the
 * view's httpCallback, or the error message to httpError. The subscription is bound to the view's
 * lifecycle through AutoDispose, so mView must be set and be a LifecycleOwner when the method
 * runs.
 */
package com.quanelin.myframe.ui.fragment.room.wheel.presenter;

import androidx.lifecycle.LifecycleOwner;

import com.quanelin.myframe.base.BaseMvpPresenter;
import com.quanelin.myframe.bean.parme.TurnTableHistoryParma;
import com.quanelin.myframe.bean.room.WheelDeatailBean;
import com.quanelin.myframe.http.BaseObserver;
import com.quanelin.myframe.http.RetrofitUtils;
import com.quanelin.myframe.http.RxSchedulers;
import com.quanelin.myframe.service.ApiService;
import com.quanelin.myframe.ui.fragment.room.wheel.contract.TurntableDetailContract;
import com.uber.autodispose.AutoDispose;
import com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider;

import javax.inject.Inject;

public class TurntableDetailPresenter extends BaseMvpPresenter<TurntableDetailContract.View> implements TurntableDetailContract.Presenter {

    @Inject
    public TurntableDetailPresenter() {
    }

    @Override
    public void getWheelhistory(TurnTableHistoryParma turnTableHistoryParma) {
        // Without a RetrofitUtils instance nothing is sent and the view gets no callback at all.
        if (RetrofitUtils.getInstance() == null){
            return;
        }
        RetrofitUtils.getInstance().create(ApiService.class).getWheelhistory(turnTableHistoryParma)
                .compose(RxSchedulers.io_main())
                .as(AutoDispose.<WheelDeatailBean>autoDisposable(AndroidLifecycleScopeProvider.from((LifecycleOwner) mView)))
                .subscribe(new BaseObserver<WheelDeatailBean>() {
                    @Override
                    public void onFailure(Throwable e, String errorMsg) {
                        // Drops the error if the view was detached before the response arrived.
                        if (mView == null) {
                            return;
                        }
                        mView.httpError(errorMsg);
                    }

                    @Override
                    public void onSuccess(WheelDeatailBean wheelDeatailBean) {
                        // Same guard for the success path, so a late result is discarded.
                        if (mView == null) {
                            return;
                        }
                        mView.httpCallback(wheelDeatailBean);
                    }
                });

    }
}
