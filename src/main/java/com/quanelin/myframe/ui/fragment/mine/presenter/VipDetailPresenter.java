/*
 * Builds an ApiService proxy from the RetrofitUtils instance on each call, sends the parameterless
 * VIP request and relays the VipInfoBean or the failure message to mView; AutoDispose ties the
 * subscription to the view's lifecycle.
 */
package com.quanelin.myframe.ui.fragment.mine.presenter;

import androidx.lifecycle.LifecycleOwner;

import com.quanelin.myframe.base.BaseMvpPresenter;
import com.quanelin.myframe.bean.VipInfoBean;
import com.quanelin.myframe.http.BaseObserver;
import com.quanelin.myframe.http.RetrofitUtils;
import com.quanelin.myframe.http.RxSchedulers;
import com.quanelin.myframe.service.ApiService;
import com.quanelin.myframe.ui.fragment.mine.contract.VipDetailContract;
import com.uber.autodispose.AutoDispose;
import com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider;

import javax.inject.Inject;

/**
 * Loads the VIP level table (the same reply as the privileges).
 */
public class VipDetailPresenter extends BaseMvpPresenter<VipDetailContract.View> implements VipDetailContract.Presenter {

    @Inject
    public VipDetailPresenter() {
    }

    @Override
    public void getVipPrivilege() {
        // With no RetrofitUtils instance the method returns without calling either view method, so
        // a caller waiting for a reply gets none.
        if (RetrofitUtils.getInstance() == null) {
            return;
        }
        // mView is cast to LifecycleOwner, so the attached view must implement it or this call
        // throws ClassCastException.
        RetrofitUtils.getInstance().create(ApiService.class)
                .getVipPrivilege()
                .compose(RxSchedulers.io_main())
                .as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from((LifecycleOwner) mView)))
                .subscribe(new BaseObserver<VipInfoBean>() {
                    @Override
                    public void onSuccess(VipInfoBean bean) {
                        // mView may be gone by the time the reply arrives; the result is then
                        // dropped.
                        if (mView == null) {
                            return;
                        }
                        mView.httpCallback(bean);
                    }

                    @Override
                    public void onFailure(Throwable e, String errorMsg) {
                        if (mView == null) {
                            return;
                        }
                        mView.httpError(errorMsg);
                    }
                });
    }
}
