/*
 * Requests one page of recharge detail for the given parameters and hands the result to the bound
 * view. getRechargeDetail checks its preconditions, then sends the call through ApiService tied to
 * the view's lifecycle. The BaseObserver forwards a RechargeDetailBean to httpCallback or a
 * failure message to httpError.
 */
package com.quanelin.myframe.ui.activity.recharge.presenter;

import android.text.TextUtils;

import androidx.lifecycle.LifecycleOwner;

import com.blankj.utilcode.util.SPUtils;
import com.quanelin.contants.Contants;
import com.quanelin.myframe.base.BaseMvpPresenter;
import com.quanelin.myframe.bean.RechargeDetailBean;
import com.quanelin.myframe.bean.parme.PageSizeIdParme;
import com.quanelin.myframe.http.BaseObserver;
import com.quanelin.myframe.http.RetrofitUtils;
import com.quanelin.myframe.http.RxSchedulers;
import com.quanelin.myframe.service.ApiService;
import com.quanelin.myframe.ui.activity.recharge.contract.RechargeDetailContract;
import com.uber.autodispose.AutoDispose;
import com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider;

import javax.inject.Inject;

public class RechargeDetailPresenter extends BaseMvpPresenter<RechargeDetailContract.View> implements
        RechargeDetailContract.Presenter {

    @Inject()
    public RechargeDetailPresenter() {
    }


    @Override
    public void getRechargeDetail(PageSizeIdParme parme) {

        String token = SPUtils.getInstance().getString(Contants.TOKEN, "");
        // If any check fails, the method returns without calling the view at all. A token that was
        // never stored reads as the empty default and counts as missing.
        if (RetrofitUtils.getInstance() == null || mView == null || TextUtils.isEmpty(token)) {
            return;
        }


        RetrofitUtils.getInstance()
                .create(ApiService.class)
                .getRechargeDetail(parme)
                .compose(RxSchedulers.io_main())
                .as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from((LifecycleOwner) mView)))
                .subscribe(new BaseObserver<RechargeDetailBean>() {
                    @Override
                    public void onFailure(Throwable e, String msg) {
                        // Checked again at delivery time, because the view reference may have been
                        // cleared after the request went out.
                        if (mView == null) {
                            return;
                        }
                        mView.httpError(msg);
                    }

                    @Override
                    public void onSuccess(RechargeDetailBean bean) {
                        // Same check as in onFailure: a cleared view drops the result silently.
                        if (mView == null) {
                            return;
                        }
                        mView.httpCallback(bean);
                    }
                });
    }


}
