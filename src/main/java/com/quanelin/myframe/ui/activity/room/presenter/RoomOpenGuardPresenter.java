/*
 * Loads the list of guard packages on sale and hands the RoomGuardOpenModel or the failure message
 * to the attached view. Nothing is sent, and no callback fires, without a Retrofit client, an
 * attached view or a stored login token. The request is tied by AutoDispose to the view's
 * lifecycle, which requires the attached activity or dialog fragment to be a LifecycleOwner.
 */
package com.quanelin.myframe.ui.activity.room.presenter;

import android.text.TextUtils;

import androidx.lifecycle.LifecycleOwner;

import com.blankj.utilcode.util.SPUtils;
import com.quanelin.contants.Contants;
import com.quanelin.myframe.base.BaseMvpPresenter;
import com.quanelin.myframe.bean.room.RoomGuardOpenModel;
import com.quanelin.myframe.http.BaseObserver;
import com.quanelin.myframe.http.RetrofitUtils;
import com.quanelin.myframe.http.RxSchedulers;
import com.quanelin.myframe.service.ApiService;
import com.quanelin.myframe.ui.activity.room.contract.RoomOpenGuardContract;
import com.uber.autodispose.AutoDispose;
import com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider;

import javax.inject.Inject;

/**
 * Loads the guard packages; the attached view is an activity or a dialog fragment.
 */
public class RoomOpenGuardPresenter extends BaseMvpPresenter<RoomOpenGuardContract.View> implements RoomOpenGuardContract.Presenter {

    @Inject
    public RoomOpenGuardPresenter() {
    }

    @Override
    public void getGuardConfigList() {
        // The token is only checked for presence; this method itself does not put it into the
        // request.
        String token = SPUtils.getInstance().getString(Contants.TOKEN, "");
        if (RetrofitUtils.getInstance() == null || mView == null || TextUtils.isEmpty(token)) {
            return;
        }
        // Casting mView to LifecycleOwner in this chain is a precondition of the call: the
        // subscription is disposed when that owner's lifecycle ends.
        RetrofitUtils.getInstance().create(ApiService.class)
                .getGuardConfigList()
                .compose(RxSchedulers.io_main())
                .as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from((LifecycleOwner) mView)))
                .subscribe(new BaseObserver<RoomGuardOpenModel>() {
                    @Override
                    public void onFailure(Throwable error, String errr) {
                        // A detached view leaves mView null, and the error is then dropped.
                        if (mView == null) {
                            return;
                        }
                        mView.httpError(errr);
                    }

                    @Override
                    public void onSuccess(RoomGuardOpenModel model) {
                        if (mView == null) {
                            return;
                        }
                        // The model goes straight to the view; the presenter keeps no copy of it.
                        mView.httpCallback(model);
                    }
                });
    }
}
