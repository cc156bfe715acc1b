/*
 * Requests one room's guard list with the given RoomGuardRankParme and hands the
 * RoomGuardAlreadyOpenModel or the failure message to the attached guard panel. A call is dropped,
 * with no callback at all, when there is no Retrofit client, no attached view or no saved login
 * token.
 */
package com.quanelin.myframe.ui.activity.room.presenter;

import android.text.TextUtils;

import com.blankj.utilcode.util.SPUtils;
import com.quanelin.contants.Contants;
import com.quanelin.myframe.base.BaseMvpPresenter;
import com.quanelin.myframe.bean.parme.RoomGuardRankParme;
import com.quanelin.myframe.bean.room.RoomGuardAlreadyOpenModel;
import com.quanelin.myframe.http.BaseObserver;
import com.quanelin.myframe.http.RetrofitUtils;
import com.quanelin.myframe.http.RxSchedulers;
import com.quanelin.myframe.service.ApiService;
import com.quanelin.myframe.ui.activity.room.contract.RoomAlreadyOpenGuardContract;

import javax.inject.Inject;

/**
 * Loads a room's guards. The attached views are plain Views (the guard panels), so the request is
 * not bound to a lifecycle; every callback re-reads mView.
 */
public class RoomAlreadyOpenGuardPresenter extends BaseMvpPresenter<RoomAlreadyOpenGuardContract.View> implements RoomAlreadyOpenGuardContract.Presenter {

    @Inject
    public RoomAlreadyOpenGuardPresenter() {
    }

    @Override
    public void getContribution(RoomGuardRankParme parme) {
        // An empty string is the default, so a missing token and an empty one are both refused by
        // the TextUtils.isEmpty check below.
        String token = SPUtils.getInstance().getString(Contants.TOKEN, "");
        if (RetrofitUtils.getInstance() == null || mView == null || TextUtils.isEmpty(token)) {
            return;
        }
        // The ApiService call is composed with RxSchedulers.io_main, and its failures reach
        // onFailure together with a message string that the view receives as it is.
        RetrofitUtils.getInstance().create(ApiService.class)
                .getContribution(parme)
                .compose(RxSchedulers.io_main())
                .subscribe(new BaseObserver<RoomGuardAlreadyOpenModel>() {
                    @Override
                    public void onFailure(Throwable error, String errr) {
                        // A null view here means the panel was detached while the request was in
                        // flight, so the error is dropped instead of throwing.
                        if (mView == null) {
                            return;
                        }
                        mView.httpError(errr);
                    }

                    @Override
                    public void onSuccess(RoomGuardAlreadyOpenModel model) {
                        // The same check applies to the reply: data that comes back after
                        // detachView is discarded.
                        if (mView == null) {
                            return;
                        }
                        mView.httpCallback(model);
                    }
                });
    }
}
