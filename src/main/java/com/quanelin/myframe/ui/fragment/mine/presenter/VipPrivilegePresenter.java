/*
 * Holds two independent requests that follow one pattern: check for a RetrofitUtils instance,
 * build ApiService, send, and route the reply to mView under an AutoDispose scope taken from the
 * view's lifecycle. The privilege list and the reward claim report through separate callback
 * pairs, so the view can tell the two replies apart.
 */
package com.quanelin.myframe.ui.fragment.mine.presenter;

import androidx.lifecycle.LifecycleOwner;

import com.quanelin.myframe.base.BaseMvpPresenter;
import com.quanelin.myframe.bean.BaseModel;
import com.quanelin.myframe.bean.VipInfoBean;
import com.quanelin.myframe.bean.parme.VipCheckParme;
import com.quanelin.myframe.http.BaseObserver;
import com.quanelin.myframe.http.RetrofitUtils;
import com.quanelin.myframe.http.RxSchedulers;
import com.quanelin.myframe.service.ApiService;
import com.quanelin.myframe.ui.fragment.mine.contract.VipPrivilegeContract;
import com.uber.autodispose.AutoDispose;
import com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider;

import javax.inject.Inject;

/**
 * Loads the VIP privileges and claims their rewards.
 */
public class VipPrivilegePresenter extends BaseMvpPresenter<VipPrivilegeContract.View> implements VipPrivilegeContract.Presenter {

    @Inject
    public VipPrivilegePresenter() {
    }

    @Override
    public void getVipPrivilege() {
        // With no instance the method returns at once; neither httpCallback nor httpError fires,
        // so the view hears nothing back.
        if (RetrofitUtils.getInstance() == null) {
            return;
        }
        // Casting mView to LifecycleOwner requires the view to be one, for example a Fragment;
        // otherwise the cast throws.
        RetrofitUtils.getInstance().create(ApiService.class)
                .getVipPrivilege()
                .compose(RxSchedulers.io_main())
                .as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from((LifecycleOwner) mView)))
                .subscribe(new BaseObserver<VipInfoBean>() {
                    @Override
                    public void onSuccess(VipInfoBean bean) {
                        // Replies that arrive after mView is cleared are discarded rather than
                        // delivered.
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

    @Override
    public void getVipReward(VipCheckParme parme) {
        // Same silent return as getVipPrivilege when RetrofitUtils has no instance.
        if (RetrofitUtils.getInstance() == null) {
            return;
        }
        // The VipCheckParme goes to getVipReward unchanged, and the BaseModel reply is passed to
        // the view with no check here.
        RetrofitUtils.getInstance().create(ApiService.class)
                .getVipReward(parme)
                .compose(RxSchedulers.io_main())
                .as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from((LifecycleOwner) mView)))
                .subscribe(new BaseObserver<BaseModel>() {
                    @Override
                    public void onSuccess(BaseModel bean) {
                        // Same null guard as above: no view, no callback.
                        if (mView == null) {
                            return;
                        }
                        mView.httpVipCheckCallback(bean);
                    }

                    @Override
                    public void onFailure(Throwable e, String errorMsg) {
                        if (mView == null) {
                            return;
                        }
                        // Claim failures go to httpVipCheckError, not httpError, so a failed claim
                        // is not mistaken for a failed list load.
                        mView.httpVipCheckError(errorMsg);
                    }
                });
    }
}
