/*
 * Presenter for SkinContract. Each public method sends one ApiService request through the
 * RetrofitUtils singleton, passes it through RxSchedulers.io_main(), ties the subscription to the
 * view's lifecycle with AutoDispose and forwards the outcome to the view. Rule, info and rotate
 * results go to three different view callbacks, but every failure goes to the single httpError
 * method. No state is kept between calls, so the methods can run in any order. Each one needs
 * mView set, and implementing LifecycleOwner, at the moment it is called.
 */
package com.quanelin.myframe.ui.fragment.room.wheel.presenter;

import androidx.lifecycle.LifecycleOwner;

import com.quanelin.myframe.base.BaseMvpPresenter;
import com.quanelin.myframe.bean.parme.TurnTableHistoryParma;
import com.quanelin.myframe.bean.room.WheelInfoBean;
import com.quanelin.myframe.bean.room.WheelSkinResultBean;
import com.quanelin.myframe.bean.wheel.WheelRuleBean;
import com.quanelin.myframe.http.BaseObserver;
import com.quanelin.myframe.http.RetrofitUtils;
import com.quanelin.myframe.http.RxSchedulers;
import com.quanelin.myframe.service.ApiService;
import com.quanelin.myframe.ui.fragment.room.wheel.contract.SkinContract;
import com.uber.autodispose.AutoDispose;
import com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider;

import javax.inject.Inject;

public class SkinPresenter extends BaseMvpPresenter<SkinContract.View> implements SkinContract.Presenter {

    @Inject
    public SkinPresenter() {
    }

    @Override
    public void getWheelRule(TurnTableHistoryParma turnTableHistoryParma) {
        // With no RetrofitUtils instance the method returns silently, so neither the success
        // callback nor httpError reaches the view.
        if (RetrofitUtils.getInstance() == null) {
            return;
        }
        // mView is cast to LifecycleOwner so AutoDispose can dispose the subscription at the
        // matching lifecycle end event. If the view is null or not a LifecycleOwner at call time,
        // this line throws.
        RetrofitUtils.getInstance().create(ApiService.class).getWheelRule(turnTableHistoryParma)
                .compose(RxSchedulers.io_main())
                .as(AutoDispose.<WheelRuleBean>autoDisposable(AndroidLifecycleScopeProvider.from((LifecycleOwner) mView)))
                .subscribe(new BaseObserver<WheelRuleBean>() {
                    @Override
                    public void onFailure(Throwable e, String errorMsg) {
                        // The response can arrive after the view is gone, so a null mView drops
                        // the error.
                        if (mView == null) {
                            return;
                        }
                        // All three requests here report failures through this same method, so the
                        // view cannot tell from the callback which request failed.
                        mView.httpError(errorMsg);
                    }

                    @Override
                    public void onSuccess(WheelRuleBean wheelRuleBeanBaseModel) {
                        // Guards against the view having been detached while the request was in
                        // flight.
                        if (mView == null) {
                            return;
                        }
                        mView.httpWheelRuleCallback(wheelRuleBeanBaseModel);
                    }
                });

    }

    /**
     * Takes no parameter. The result goes to the generic httpCallback rather than to a dedicated
     * callback.
     */
    @Override
    public void getWheelSkinInfo() {
        if (RetrofitUtils.getInstance() == null) {
            return;
        }
        RetrofitUtils.getInstance().create(ApiService.class).getWheelSkinInfo()
                .compose(RxSchedulers.io_main())
                .as(AutoDispose.<WheelInfoBean>autoDisposable(AndroidLifecycleScopeProvider.from((LifecycleOwner) mView)))
                .subscribe(new BaseObserver<WheelInfoBean>() {
                    @Override
                    public void onFailure(Throwable e, String errorMsg) {
                        if (mView == null) {
                            return;
                        }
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
     * The rotate result is delivered through httpSkinCallback, and its failures through the shared
     * httpError.
     */
    @Override
    public void getWheelSkinRotate() {
        if (RetrofitUtils.getInstance() == null) {
            return;
        }
        RetrofitUtils.getInstance().create(ApiService.class).getWheelSkinRotate()
                .compose(RxSchedulers.io_main())
                .as(AutoDispose.<WheelSkinResultBean>autoDisposable(AndroidLifecycleScopeProvider.from((LifecycleOwner) mView)))
                .subscribe(new BaseObserver<WheelSkinResultBean>() {
                    @Override
                    public void onFailure(Throwable e, String errorMsg) {
                        if (mView == null) {
                            return;
                        }
                        mView.httpError(errorMsg);
                    }

                    @Override
                    public void onSuccess(WheelSkinResultBean wheelResultBeanBaseModel) {
                        if (mView == null) {
                            return;
                        }
                        mView.httpSkinCallback(wheelResultBeanBaseModel);
                    }
                });
    }
}
