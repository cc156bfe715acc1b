/*
 * Presenter for TurntableMyContract. It sends a TurnTableHistoryParma to
 * ApiService.getWheelhistory and reports the WheelDeatailBean through httpCallback, or the error
 * message through httpError. AutoDispose ties the request to the view's lifecycle, so the view
 * must be attached and implement LifecycleOwner whenever getWheelhistory is called.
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
import com.quanelin.myframe.ui.fragment.room.wheel.contract.TurntableMyContract;
import com.uber.autodispose.AutoDispose;
import com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider;

import javax.inject.Inject;

public class TurntableMyPresenter extends BaseMvpPresenter<TurntableMyContract.View> implements TurntableMyContract.Presenter {

    @Inject
    public TurntableMyPresenter() {
    }

    @Override
    public void getWheelhistory(TurnTableHistoryParma turnTableHistoryParma) {
        // A missing RetrofitUtils instance ends the call quietly, with no error callback.
        if (RetrofitUtils.getInstance() == null){
            return;
        }
        RetrofitUtils.getInstance().create(ApiService.class).getWheelhistory(turnTableHistoryParma)
                .compose(RxSchedulers.io_main())
                .as(AutoDispose.<WheelDeatailBean>autoDisposable(AndroidLifecycleScopeProvider.from((LifecycleOwner) mView)))
                .subscribe(new BaseObserver<WheelDeatailBean>() {
                    @Override
                    public void onFailure(Throwable e, String errorMsg) {
                        // A response arriving after the view is detached is ignored rather than
                        // dereferencing null.
                        if (mView == null) {
                            return;
                        }
                        mView.httpError(errorMsg);
                    }

                    @Override
                    public void onSuccess(WheelDeatailBean wheelDeatailBeanBaseModel) {
                        // The same null guard protects the success callback.
                        if (mView == null) {
                            return;
                        }
                        mView.httpCallback(wheelDeatailBeanBaseModel);
                    }
                });

    }
}
