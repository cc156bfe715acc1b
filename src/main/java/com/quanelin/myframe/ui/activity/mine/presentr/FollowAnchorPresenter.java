/*
 * Loads the list of followed anchors and sends follow requests, reporting each result to the view.
 * Both methods share one pattern: read the saved token, quit silently when the Retrofit instance,
 * the view or the token is missing, create the ApiService call, apply io_main, tie the
 * subscription to the view's lifecycle with AutoDispose, and forward the BaseObserver outcome.
 * Failures of both calls land on the same httpError, while successes go to separate callbacks:
 * httpCallback for the list and httpCallbackFollow for a follow.
 */
package com.quanelin.myframe.ui.activity.mine.presentr;

import android.text.TextUtils;

import androidx.lifecycle.LifecycleOwner;

import com.blankj.utilcode.util.SPUtils;
import com.quanelin.contants.Contants;
import com.quanelin.myframe.base.BaseMvpPresenter;
import com.quanelin.myframe.bean.FollowAnchorBean;
import com.quanelin.myframe.bean.parme.FollowParme;
import com.quanelin.myframe.bean.room.FollowInfo;
import com.quanelin.myframe.http.BaseObserver;
import com.quanelin.myframe.http.RetrofitUtils;
import com.quanelin.myframe.http.RxSchedulers;
import com.quanelin.myframe.service.ApiService;
import com.quanelin.myframe.ui.activity.mine.contract.FollowAnchorContract;
import com.uber.autodispose.AutoDispose;
import com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider;

import javax.inject.Inject;

public class FollowAnchorPresenter extends BaseMvpPresenter<FollowAnchorContract.View> implements FollowAnchorContract.Presenter{
    @Inject
    public FollowAnchorPresenter() {

    }

    @Override
    public void followAnchorList() {
        String token = SPUtils.getInstance().getString(Contants.TOKEN, "");
        // An empty or absent token stops the call before any request is made, and the view hears
        // nothing back.
        if (RetrofitUtils.getInstance() == null || mView == null||TextUtils.isEmpty(token)) {
            return;
        }
        RetrofitUtils.getInstance().create(ApiService.class)
                .followAnchorList()
                .compose(RxSchedulers.io_main())
                .as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from((LifecycleOwner) mView)))
                .subscribe(new BaseObserver<FollowAnchorBean>() {
                    @Override
                    public void onFailure(Throwable e, String msg) {
                        mView.httpError(msg);
                    }

                    @Override
                    public void onSuccess(FollowAnchorBean msg) {
                        mView.httpCallback(msg);
                    }
                });
    }

    @Override
    public void follow(FollowParme body) {
        String token = SPUtils.getInstance().getString(Contants.TOKEN, "");
        if (RetrofitUtils.getInstance() == null || mView == null||TextUtils.isEmpty(token)) {
            return;
        }
        RetrofitUtils.getInstance().create(ApiService.class)
                .follow(body)
                .compose(RxSchedulers.io_main())
                .as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from((LifecycleOwner) mView)))
                .subscribe(new BaseObserver<FollowInfo>() {
                    @Override
                    public void onFailure(Throwable e, String msg) {
                        // Checks the view again at response time, since the guard above ran only
                        // when the request was sent.
                        if(mView == null)return;
                        mView.httpError(msg);
                    }

                    @Override
                    public void onSuccess(FollowInfo msg) {
                        if(mView == null)return;
                        mView.httpCallbackFollow(msg);
                    }
                });
    }

}
