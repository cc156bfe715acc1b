/*
 * Sends the gift panel's six requests (item list, mount list, buy, claim and use a mount, send a
 * gift) through the app's Retrofit ApiService and routes each reply to its own view method. Every
 * request first passes through cannotRequest, so nothing is sent and no callback fires without a
 * client, an attached view and a saved login token. After that, each request follows the same
 * path: the request is built, composed with RxSchedulers.io_main, and subscribed with a
 * BaseObserver whose two callbacks check mView again before use. Failures of all six share
 * httpError, so the view cannot tell from that callback which request failed.
 */
package com.quanelin.myframe.ui.activity.room.presenter;

import android.text.TextUtils;

import com.blankj.utilcode.util.SPUtils;
import com.quanelin.contants.Contants;
import com.quanelin.myframe.base.BaseMvpPresenter;
import com.quanelin.myframe.bean.BaseModel;
import com.quanelin.myframe.bean.parme.RoomGiftParme;
import com.quanelin.myframe.bean.parme.RoomSendGiftParme;
import com.quanelin.myframe.bean.room.RoomBalanceModel;
import com.quanelin.myframe.bean.room.RoomGiftInfo;
import com.quanelin.myframe.http.BaseObserver;
import com.quanelin.myframe.http.RetrofitUtils;
import com.quanelin.myframe.http.RxSchedulers;
import com.quanelin.myframe.service.ApiService;
import com.quanelin.myframe.ui.activity.room.contract.RoomSendGiftContract;

import javax.inject.Inject;

/**
 * Requests of the gift panels. Their views are plain Views (RoomSendGiftView, RoomRewardView),
 * not LifecycleOwners, so the requests are not bound with AutoDispose; a reply that arrives after
 * detachView is dropped by the mView checks.
 */
public class RoomGiftPresenter extends BaseMvpPresenter<RoomSendGiftContract.View> implements RoomSendGiftContract.Presenter {

    @Inject
    public RoomGiftPresenter() {
    }

    /**
     * Nothing is requested without a client, an attached view or a login token.
     */
    private boolean cannotRequest() {
        // Reads the token stored at login; an empty default makes an absent token count as empty.
        String token = SPUtils.getInstance().getString(Contants.TOKEN, "");
        // Checked in this order so that the client lookup runs first; any one of the three failing
        // makes the caller return silently.
        return RetrofitUtils.getInstance() == null || mView == null || TextUtils.isEmpty(token);
    }

    @Override
    public void listProp(RoomGiftParme parme) {
        // A refused request gives the view no httpError, so a view that waits for a reply gets
        // nothing back.
        if (cannotRequest()) {
            return;
        }
        // Fetches the panel's items for the given RoomGiftParme; the RoomGiftInfo reply goes to
        // the general httpCallback.
        RetrofitUtils.getInstance().create(ApiService.class)
                .listProp(parme)
                .compose(RxSchedulers.<RoomGiftInfo>io_main())
                .subscribe(new BaseObserver<RoomGiftInfo>() {
                    @Override
                    public void onSuccess(RoomGiftInfo data) {
                        // The view may have been detached between subscribing and the reply, so a
                        // null mView drops the result.
                        if (mView == null) {
                            return;
                        }
                        mView.httpCallback(data);
                    }

                    @Override
                    public void onFailure(Throwable e, String msg) {
                        // Failures go to the shared httpError with the message BaseObserver passes
                        // along.
                        if (mView == null) {
                            return;
                        }
                        mView.httpError(msg);
                    }
                });
    }

    @Override
    public void mountList() {
        if (cannotRequest()) {
            return;
        }
        // Takes no parameter. The reply has the same RoomGiftInfo type as listProp but goes to
        // httpCallMountListback, which keeps the two lists apart for the view.
        RetrofitUtils.getInstance().create(ApiService.class)
                .mountList()
                .compose(RxSchedulers.<RoomGiftInfo>io_main())
                .subscribe(new BaseObserver<RoomGiftInfo>() {
                    @Override
                    public void onSuccess(RoomGiftInfo data) {
                        if (mView == null) {
                            return;
                        }
                        // A separate callback, so the view can fill its mount tab without
                        // mistaking the reply for the item list.
                        mView.httpCallMountListback(data);
                    }

                    @Override
                    public void onFailure(Throwable e, String msg) {
                        if (mView == null) {
                            return;
                        }
                        mView.httpError(msg);
                    }
                });
    }

    @Override
    public void buyMount(RoomGiftParme parme) {
        if (cannotRequest()) {
            return;
        }
        // Buying a mount returns a RoomBalanceModel, not a plain BaseModel, and it arrives in
        // httpCallbackBugMount.
        RetrofitUtils.getInstance().create(ApiService.class)
                .buyMount(parme)
                .compose(RxSchedulers.<RoomBalanceModel>io_main())
                .subscribe(new BaseObserver<RoomBalanceModel>() {
                    @Override
                    public void onSuccess(RoomBalanceModel data) {
                        if (mView == null) {
                            return;
                        }
                        mView.httpCallbackBugMount(data);
                    }

                    @Override
                    public void onFailure(Throwable e, String msg) {
                        if (mView == null) {
                            return;
                        }
                        mView.httpError(msg);
                    }
                });
    }

    @Override
    public void receiveMount(RoomGiftParme parme) {
        if (cannotRequest()) {
            return;
        }
        // Claiming a mount replies with a plain BaseModel through httpCallbackReceiveMount.
        RetrofitUtils.getInstance().create(ApiService.class)
                .receiveMount(parme)
                .compose(RxSchedulers.<BaseModel>io_main())
                .subscribe(new BaseObserver<BaseModel>() {
                    @Override
                    public void onSuccess(BaseModel data) {
                        if (mView == null) {
                            return;
                        }
                        mView.httpCallbackReceiveMount(data);
                    }

                    @Override
                    public void onFailure(Throwable e, String msg) {
                        if (mView == null) {
                            return;
                        }
                        mView.httpError(msg);
                    }
                });
    }

    @Override
    public void updateUseMount(RoomGiftParme parme) {
        if (cannotRequest()) {
            return;
        }
        // Switching the mount in use replies with a plain BaseModel through
        // httpCallbackUpdateMount.
        RetrofitUtils.getInstance().create(ApiService.class)
                .updateUseMount(parme)
                .compose(RxSchedulers.<BaseModel>io_main())
                .subscribe(new BaseObserver<BaseModel>() {
                    @Override
                    public void onSuccess(BaseModel data) {
                        if (mView == null) {
                            return;
                        }
                        mView.httpCallbackUpdateMount(data);
                    }

                    @Override
                    public void onFailure(Throwable e, String msg) {
                        if (mView == null) {
                            return;
                        }
                        mView.httpError(msg);
                    }
                });
    }

    @Override
    public void pop_prop(RoomSendGiftParme parme) {
        if (cannotRequest()) {
            return;
        }
        // Sends a gift described by RoomSendGiftParme; like buyMount, the reply is a
        // RoomBalanceModel, but it goes to httpCallbackSend.
        RetrofitUtils.getInstance().create(ApiService.class)
                .pop_prop(parme)
                .compose(RxSchedulers.<RoomBalanceModel>io_main())
                .subscribe(new BaseObserver<RoomBalanceModel>() {
                    @Override
                    public void onSuccess(RoomBalanceModel data) {
                        if (mView == null) {
                            return;
                        }
                        mView.httpCallbackSend(data);
                    }

                    @Override
                    public void onFailure(Throwable e, String msg) {
                        if (mView == null) {
                            return;
                        }
                        mView.httpError(msg);
                    }
                });
    }
}
