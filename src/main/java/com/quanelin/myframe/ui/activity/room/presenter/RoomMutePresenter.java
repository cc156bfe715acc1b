/*
 * Sends the room requests addblack, cancelblack and pageBlack through the shared API client and
 * hands each reply to the attached view. Each method follows one pattern. It reads the saved login
 * token and returns silently when the token is empty or the client or view is absent. Otherwise it
 * builds the call from the shared Retrofit instance, ties the subscription to an Android lifecycle
 * through AutoDispose, and routes success or error to a view callback. All three methods read the
 * presenter's mView field, so the view must be attached before a call and may be gone by the time
 * the reply arrives.
 */
package com.quanelin.myframe.ui.activity.room.presenter;

import android.text.TextUtils;
import android.view.View;

import androidx.lifecycle.LifecycleOwner;

import com.blankj.utilcode.util.SPUtils;
import com.quanelin.contants.Contants;
import com.quanelin.myframe.base.BaseMvpPresenter;
import com.quanelin.myframe.bean.BaseModel;
import com.quanelin.myframe.bean.parme.RoomMuteParme;
import com.quanelin.myframe.bean.room.MuteModel;
import com.quanelin.myframe.http.BaseObserver;
import com.quanelin.myframe.http.RetrofitUtils;
import com.quanelin.myframe.http.RxSchedulers;
import com.quanelin.myframe.service.ApiService;
import com.quanelin.myframe.ui.activity.room.contract.RoomMuteContract;
import com.uber.autodispose.AutoDispose;
import com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider;

import javax.inject.Inject;

public class RoomMutePresenter extends BaseMvpPresenter<RoomMuteContract.View> implements RoomMuteContract.Presenter {
    @Inject
    public RoomMutePresenter() {
    }

    @Override
    public void addblack(RoomMuteParme parme) {
        // A missing token reads as the empty default, and the guard below then returns with no
        // callback at all, so the view gets neither a result nor httpError.
        String token = SPUtils.getInstance().getString(Contants.TOKEN, "");
        if (RetrofitUtils.getInstance() == null || mView == null || TextUtils.isEmpty(token)) {
            return;
        }
        // A new ApiService proxy is made from the shared Retrofit instance on every call, and the
        // parameter object is passed through unchanged. If mView is an Android View, its Context
        // is cast to LifecycleOwner; otherwise mView itself is cast. Whichever is used must
        // implement LifecycleOwner, or the cast throws before anything subscribes.
        RetrofitUtils.getInstance().create(ApiService.class)
                .addblack(parme)
                .compose(RxSchedulers.io_main())
                // The chat view (RoomMsgView) attaches itself here; its activity is the lifecycle.
                .as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from((LifecycleOwner) (mView instanceof View ? ((View) mView).getContext() : mView))))
                .subscribe(new BaseObserver<BaseModel>() {
                    @Override
                    public void onFailure(Throwable error, String errr) {
                        // The view is checked again on delivery because the reply comes later and
                        // mView may have been cleared meanwhile; without a view the error is
                        // dropped.
                        if (mView == null) {
                            return;
                        }
                        mView.httpError(errr);
                    }

                    @Override
                    public void onSuccess(BaseModel baseModel) {
                        // Same guard for success; the BaseModel is not inspected here and goes
                        // straight to httpCallAddblackback.
                        if (mView == null) {
                            return;
                        }
                        mView.httpCallAddblackback(baseModel);
                    }
                });
    }

    @Override
    public void cancelblack(RoomMuteParme parme) {
        // Same token, client and view guard as addblack, but mView is cast straight to
        // LifecycleOwner below, so on this path the view object itself must be the lifecycle
        // owner.
        String token = SPUtils.getInstance().getString(Contants.TOKEN, "");
        if (RetrofitUtils.getInstance() == null || mView == null || TextUtils.isEmpty(token)) {
            return;
        }
        RetrofitUtils.getInstance().create(ApiService.class)
                .cancelblack(parme)
                .compose(RxSchedulers.io_main())
                .as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from((LifecycleOwner) mView)))
                .subscribe(new BaseObserver<BaseModel>() {
                    @Override
                    public void onFailure(Throwable error, String errr) {
                        if (mView == null) {
                            return;
                        }
                        mView.httpError(errr);
                    }

                    @Override
                    public void onSuccess(BaseModel baseModel) {
                        if (mView == null) {
                            return;
                        }
                        // Replies through httpCallCancelblackback, a separate callback from
                        // addblack's, so the view can tell the two results apart even though both
                        // carry a BaseModel.
                        mView.httpCallCancelblackback(baseModel);
                    }
                });
    }

    @Override
    public void pageBlack(RoomMuteParme parme) {
        // Uses the same guard and straight LifecycleOwner cast as cancelblack, but expects a
        // MuteModel rather than a BaseModel.
        String token = SPUtils.getInstance().getString(Contants.TOKEN, "");
        if (RetrofitUtils.getInstance() == null || mView == null || TextUtils.isEmpty(token)) {
            return;
        }
        RetrofitUtils.getInstance().create(ApiService.class)
                .pageBlack(parme)
                .compose(RxSchedulers.io_main())
                .as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from((LifecycleOwner) mView)))
                .subscribe(new BaseObserver<MuteModel>() {
                    @Override
                    public void onFailure(Throwable error, String errr) {
                        if (mView == null) {
                            return;
                        }
                        mView.httpError(errr);
                    }

                    @Override
                    public void onSuccess(MuteModel baseModel) {
                        if (mView == null) {
                            return;
                        }
                        // The page result goes through the generic httpCallback rather than a
                        // named callback like the other two methods.
                        mView.httpCallback(baseModel);
                    }
                });
    }

}
