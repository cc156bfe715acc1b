/*
 * Fetches the live-room list and the balance for the view. Each public method reads the saved
 * token and gives up silently when the token is empty, no Retrofit instance exists or no view is
 * attached. Otherwise it builds an ApiService call that runs on the io thread and reports on the
 * main thread. Each observer checks mView again before it reports, and results come back through
 * the httpCallback overload that matches the result type.
 */
package com.quanelin.myframe.ui.fragment.live.presenter;

import android.app.Activity;
import android.text.TextUtils;

import androidx.lifecycle.LifecycleOwner;

import com.blankj.utilcode.util.SPUtils;
import com.quanelin.contants.Contants;
import com.quanelin.myframe.base.BaseMvpPresenter;
import com.quanelin.myframe.bean.VideoListBean;
import com.quanelin.myframe.bean.parme.VideoParme;
import com.quanelin.myframe.bean.room.RoomBalanceModel;
import com.quanelin.myframe.http.BaseObserver;
import com.quanelin.myframe.http.RetrofitUtils;
import com.quanelin.myframe.http.RxSchedulers;
import com.quanelin.myframe.service.ApiService;
import com.quanelin.myframe.ui.fragment.live.contract.FollowContract;
import com.uber.autodispose.AutoDispose;
import com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider;

import javax.inject.Inject;

/**
 * Requests are bound with AutoDispose to the view's lifecycle, so the view must be a
 * LifecycleOwner (a fragment or an activity). Failures of both calls go to httpError.
 */
public class FollowPresenter extends BaseMvpPresenter<FollowContract.View> implements FollowContract.Presenter {

    /**
     * Built by injection through javax.inject. It has no fields of its own and works only through
     * the mView held by BaseMvpPresenter.
     */
    @Inject
    public FollowPresenter() {
    }

    /**
     * One page of rooms. The activity is the screen the list belongs to; without it (a page that
     * is no longer attached) nothing is requested.
     */
    @Override
    public void getVideoList(VideoParme videoParme, Activity activity) {
        // The empty default turns a missing token into an empty string, so the guard below treats
        // it as logged out and sends no request.
        String token = SPUtils.getInstance().getString(Contants.TOKEN, "");
        if (RetrofitUtils.getInstance() == null || mView == null || activity == null || TextUtils.isEmpty(token)) {
            return;
        }
        // io_main moves the network call off the main thread and delivers the result on it. The
        // AutoDispose binding drops the result once the view's lifecycle ends, so callbacks do not
        // reach a finished screen.
        RetrofitUtils.getInstance().create(ApiService.class).getVideoList(videoParme).compose(RxSchedulers.io_main())
                .as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from((LifecycleOwner) mView)))
                .subscribe(new BaseObserver<VideoListBean>() {
                    @Override
                    public void onSuccess(VideoListBean videoListBean) {
                        // Checked again because the view can be detached between sending the
                        // request and receiving the reply.
                        if (mView == null) return;
                        mView.httpCallback(videoListBean);
                    }

                    @Override
                    public void onFailure(Throwable e, String errorMsg) {
                        if (mView == null) return;
                        mView.httpError(errorMsg);
                    }
                });
    }

    @Override
    public void getMoney() {
        String token = SPUtils.getInstance().getString(Contants.TOKEN, "");
        // Same guard as getVideoList but without the activity, so the balance can be fetched from
        // any attached view.
        if (RetrofitUtils.getInstance() == null || mView == null || TextUtils.isEmpty(token)) {
            return;
        }
        RetrofitUtils.getInstance().create(ApiService.class).getMoney().compose(RxSchedulers.io_main())
                .as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from((LifecycleOwner) mView)))
                .subscribe(new BaseObserver<RoomBalanceModel>() {
                    @Override
                    public void onSuccess(RoomBalanceModel roomBalanceModel) {
                        if (mView == null) return;
                        // The view tells this result from the room list only by the argument type
                        // of the httpCallback overload.
                        mView.httpCallback(roomBalanceModel);
                    }

                    @Override
                    public void onFailure(Throwable e, String errorMsg) {
                        if (mView == null) return;
                        mView.httpError(errorMsg);
                    }
                });
    }
}
