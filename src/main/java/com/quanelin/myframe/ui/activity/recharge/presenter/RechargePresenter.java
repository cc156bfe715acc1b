/*
 * Fetches the recharge channel list and passes the reply to RechargeContract.View, which
 * RechargeActivity implements. The request is bound to the view's lifecycle with AutoDispose, so
 * the view must be a LifecycleOwner. The failure callback is what lets the activity close its
 * loading dialog.
 */
package com.quanelin.myframe.ui.activity.recharge.presenter;

import androidx.lifecycle.LifecycleOwner;

import com.quanelin.myframe.base.BaseMvpPresenter;
import com.quanelin.myframe.bean.ChargeListBean;
import com.quanelin.myframe.http.BaseObserver;
import com.quanelin.myframe.http.RetrofitUtils;
import com.quanelin.myframe.http.RxSchedulers;
import com.quanelin.myframe.service.ApiService;
import com.quanelin.myframe.ui.activity.recharge.contract.RechargeContract;
import com.uber.autodispose.AutoDispose;
import com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider;

import javax.inject.Inject;

/**
 * Loads the recharge channel types for RechargeActivity.
 */
public class RechargePresenter extends BaseMvpPresenter<RechargeContract.View> implements RechargeContract.Presenter {

    @Inject
    public RechargePresenter() {
    }

    @Override
    public void getChargeList() {
        // With no Retrofit instance, nothing is sent and neither view callback runs.
        if (RetrofitUtils.getInstance() == null) {
            return;
        }
        RetrofitUtils.getInstance().create(ApiService.class)
                .getChargeList()
                .compose(RxSchedulers.io_main())
                .as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from((LifecycleOwner) mView)))
                .subscribe(new BaseObserver<ChargeListBean>() {
                    @Override
                    public void onFailure(Throwable e, String errorMsg) {
                        // Both callbacks check mView again, because the reply comes back later and
                        // the field may be null by then.
                        if (mView == null) {
                            return;
                        }
                        mView.httpError(errorMsg);
                    }

                    @Override
                    public void onSuccess(ChargeListBean bean) {
                        if (mView == null) {
                            return;
                        }
                        mView.httpCallback(bean);
                    }
                });
    }
}
