/*
 * Presenter for TurntableContract with three independent requests: wheel info, a rotate request
 * and the rules for a given TurnTableHistoryParma. Each one goes through the RetrofitUtils
 * singleton and RxSchedulers.io_main(), and is bound to the view's lifecycle with AutoDispose.
 * Successes go to httpCallback, httpWheelRotateCallback and httpWheelRuleCallback respectively,
 * while every failure lands in the one httpError. Nothing is stored between calls, so the order of
 * calls is free, but mView must be attached and a LifecycleOwner each time.
 */
package com.quanelin.myframe.ui.fragment.room.wheel.presenter;

import androidx.lifecycle.LifecycleOwner;

import com.quanelin.myframe.base.BaseMvpPresenter;
import com.quanelin.myframe.bean.parme.TurnTableHistoryParma;
import com.quanelin.myframe.bean.room.WheelInfoBean;
import com.quanelin.myframe.bean.room.WheelResultBean;
import com.quanelin.myframe.bean.wheel.WheelRuleBean;
import com.quanelin.myframe.http.BaseObserver;
import com.quanelin.myframe.http.RetrofitUtils;
import com.quanelin.myframe.http.RxSchedulers;
import com.quanelin.myframe.service.ApiService;
import com.quanelin.myframe.ui.fragment.room.wheel.contract.TurntableContract;
import com.uber.autodispose.AutoDispose;
import com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider;

import javax.inject.Inject;

public class TurntablePresenter extends BaseMvpPresenter<TurntableContract.View> implements TurntableContract.Presenter {

    @Inject
    public TurntablePresenter() {
    }

    @Override
    public void getWheelInfo() {
        // Returns without any view callback when RetrofitUtils has no instance.
        if (RetrofitUtils.getInstance() == null) {
            return;
        }
        RetrofitUtils.getInstance().create(ApiService.class).getWheelInfo()
                .compose(RxSchedulers.io_main())
                .as(AutoDispose.<WheelInfoBean>autoDisposable(AndroidLifecycleScopeProvider.from((LifecycleOwner) mView)))
                .subscribe(new BaseObserver<WheelInfoBean>() {
                    @Override
                    public void onFailure(Throwable e, String errorMsg) {
                        // Skips the callback when the view was detached before the request
                        // finished.
                        if (mView == null) {
                            return;
                        }
                        // Failures from all three requests share this method, so the message alone
                        // must tell them apart.
                        mView.httpError(errorMsg);
                    }

                    @Override
                    public void onSuccess(WheelInfoBean wheelInfoBeanBaseModel) {
                        if (mView == null) {
                            return;
                        }
                        mView.httpCallback(wheelInfoBeanBaseModel);
                    }
                });
    }

    /**
     * The rotate result goes to its own httpWheelRotateCallback, but its errors still go through
     * the shared httpError.
     */
    @Override
    public void getWheelRotate() {
        if (RetrofitUtils.getInstance() == null) {
            return;
        }
        RetrofitUtils.getInstance().create(ApiService.class).getWheelRotate()
                .compose(RxSchedulers.io_main())
                .as(AutoDispose.<WheelResultBean>autoDisposable(AndroidLifecycleScopeProvider.from((LifecycleOwner) mView)))
                .subscribe(new BaseObserver<WheelResultBean>() {
                    @Override
                    public void onFailure(Throwable e, String errorMsg) {
                        if (mView == null) {
                            return;
                        }
                        mView.httpError(errorMsg);
                    }

                    @Override
                    public void onSuccess(WheelResultBean wheelResultBeanBaseModel) {
                        // Guards a late rotate result against a detached view.
                        if (mView == null) {
                            return;
                        }
                        mView.httpWheelRotateCallback(wheelResultBeanBaseModel);
                    }
                });
    }

    /**
     * The parameter is passed unchanged to ApiService.getWheelRule, and the parsed WheelRuleBean
     * reaches httpWheelRuleCallback.
     */
    @Override
    public void getWheelRule(TurnTableHistoryParma turnTableHistoryParma) {
        if (RetrofitUtils.getInstance() == null) {
            return;
        }
        RetrofitUtils.getInstance().create(ApiService.class).getWheelRule(turnTableHistoryParma)
                .compose(RxSchedulers.io_main())
                .as(AutoDispose.<WheelRuleBean>autoDisposable(AndroidLifecycleScopeProvider.from((LifecycleOwner) mView)))
                .subscribe(new BaseObserver<WheelRuleBean>() {
                    @Override
                    public void onFailure(Throwable e, String errorMsg) {
                        if (mView == null) {
                            return;
                        }
                        mView.httpError(errorMsg);
                    }

                    @Override
                    public void onSuccess(WheelRuleBean wheelRuleBeanBaseModel) {
                        // Drops the rule result if the view has gone.
                        if (mView == null) {
                            return;
                        }
                        mView.httpWheelRuleCallback(wheelRuleBeanBaseModel);
                    }
                });
    }
}
