/*
 * Requests three room ranking lists, consumption, contribution and rprofit, and delivers each to
 * the view. Every method runs the same pipeline. It reads the saved token and stops quietly when
 * the token is empty or the client or view is absent. It then calls the matching ApiService
 * endpoint with the given RoomRankingParme, binds the subscription to the view's lifecycle through
 * AutoDispose, and forwards success or error. All three reply through the same httpCallback with
 * the same RoomRankingModel type. A view that issues more than one request at a time therefore
 * cannot tell from the callback which request a result belongs to.
 */
package com.quanelin.myframe.ui.activity.room.presenter;

import android.text.TextUtils;

import androidx.lifecycle.LifecycleOwner;

import com.blankj.utilcode.util.SPUtils;
import com.quanelin.contants.Contants;
import com.quanelin.myframe.base.BaseMvpPresenter;
import com.quanelin.myframe.bean.parme.RoomRankingParme;
import com.quanelin.myframe.bean.room.RoomRankingModel;
import com.quanelin.myframe.http.BaseObserver;
import com.quanelin.myframe.http.RetrofitUtils;
import com.quanelin.myframe.http.RxSchedulers;
import com.quanelin.myframe.service.ApiService;
import com.quanelin.myframe.ui.activity.room.contract.RoomRankingContract;
import com.uber.autodispose.AutoDispose;
import com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider;

import javax.inject.Inject;

public class RoomRankingPresenter extends BaseMvpPresenter<RoomRankingContract.View> implements RoomRankingContract.Presenter {

    @Inject
    public RoomRankingPresenter() {
    }

    @Override
    public void consumption(RoomRankingParme parme) {
        String token = SPUtils.getInstance().getString(Contants.TOKEN, "");
        // A missing token, client or view ends the call with no callback, so the view receives no
        // httpError for this case.
        if (RetrofitUtils.getInstance() == null || mView == null || TextUtils.isEmpty(token)) {
            return;
        }
        // mView is cast to LifecycleOwner, so the view must implement it. AutoDispose then
        // disposes the subscription when that lifecycle ends, which stops later deliveries.
        RetrofitUtils.getInstance().create(ApiService.class)
                .consumption(parme)
                .compose(RxSchedulers.io_main())
                .as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from((LifecycleOwner) mView)))
                .subscribe(new BaseObserver<RoomRankingModel>() {
                    @Override
                    public void onFailure(Throwable error, String errr) {
                        // Only the error text from BaseObserver is passed on; the Throwable itself
                        // is not forwarded.
                        mView.httpError(errr);
                    }

                    @Override
                    public void onSuccess(RoomRankingModel baseModel) {
                        // The whole RoomRankingModel is forwarded unchanged, with no filtering or
                        // sorting here.
                        mView.httpCallback(baseModel);
                    }
                });
    }

    @Override
    public void contribution(RoomRankingParme parme) {
        // Identical to consumption apart from the endpoint; the reply type and the view callback
        // are the same.
        String token = SPUtils.getInstance().getString(Contants.TOKEN, "");
        if (RetrofitUtils.getInstance() == null || mView == null || TextUtils.isEmpty(token)) {
            return;
        }
        RetrofitUtils.getInstance().create(ApiService.class)
                .contribution(parme)
                .compose(RxSchedulers.io_main())
                .as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from((LifecycleOwner) mView)))
                .subscribe(new BaseObserver<RoomRankingModel>() {
                    @Override
                    public void onFailure(Throwable error, String errr) {
                        mView.httpError(errr);
                    }

                    @Override
                    public void onSuccess(RoomRankingModel baseModel) {
                        mView.httpCallback(baseModel);
                    }
                });
    }

    @Override
    public void rprofit(RoomRankingParme parme) {
        // The same pipeline, pointed at the rprofit endpoint, again replying through httpCallback.
        String token = SPUtils.getInstance().getString(Contants.TOKEN, "");
        if (RetrofitUtils.getInstance() == null || mView == null || TextUtils.isEmpty(token)) {
            return;
        }
        RetrofitUtils.getInstance().create(ApiService.class)
                .rprofit(parme)
                .compose(RxSchedulers.io_main())
                .as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from((LifecycleOwner) mView)))
                .subscribe(new BaseObserver<RoomRankingModel>() {
                    @Override
                    public void onFailure(Throwable error, String errr) {
                        mView.httpError(errr);
                    }

                    @Override
                    public void onSuccess(RoomRankingModel baseModel) {
                        mView.httpCallback(baseModel);
                    }
                });
    }
}
