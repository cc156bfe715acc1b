/*
 * Sends room messages through two endpoints, group_msg and popMsg, and reports each reply to the
 * attached view. group_msg follows the shared presenter pattern: it needs a saved token, the
 * client and the view, and its BaseModel reply goes to httpCallback. popMsg checks only that the
 * client exists, so it runs without a stored token, and its RoomBalanceModel reply goes to
 * httpCallRoomPopMsgback. Both bind the request to the view's lifecycle and check the view again
 * before delivering.
 */
package com.quanelin.myframe.ui.activity.room.presenter;

import android.text.TextUtils;

import androidx.lifecycle.LifecycleOwner;

import com.blankj.utilcode.util.SPUtils;
import com.quanelin.contants.Contants;
import com.quanelin.myframe.base.BaseMvpPresenter;
import com.quanelin.myframe.bean.BaseModel;
import com.quanelin.myframe.bean.parme.RoomSendMsgParme;
import com.quanelin.myframe.bean.room.RoomBalanceModel;
import com.quanelin.myframe.http.BaseObserver;
import com.quanelin.myframe.http.RetrofitUtils;
import com.quanelin.myframe.http.RxSchedulers;
import com.quanelin.myframe.service.ApiService;
import com.quanelin.myframe.ui.activity.room.contract.RoomSendMsgContract;
import com.uber.autodispose.AutoDispose;
import com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider;

import javax.inject.Inject;

public class RoomSendMsgPresenter extends BaseMvpPresenter<RoomSendMsgContract.View> implements RoomSendMsgContract.Presenter {

    @Inject
    public RoomSendMsgPresenter() {
    }

    @Override
    public void group_msg(RoomSendMsgParme parme) {
        String token = SPUtils.getInstance().getString(Contants.TOKEN, "");
        // Without a token, the client or the view, the message is not sent and no callback fires.
        if (RetrofitUtils.getInstance() == null || mView == null || TextUtils.isEmpty(token)) {
            return;
        }
        // The view object is cast to LifecycleOwner, so it must implement that interface for the
        // lifecycle binding to work.
        RetrofitUtils.getInstance().create(ApiService.class)
                .group_msg(parme)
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
                        mView.httpCallback(baseModel);
                    }
                });
    }

    @Override
    public void popMsg(RoomSendMsgParme parme) {
        // Only the client is checked here. mView is still cast to LifecycleOwner below, so the
        // view must be attached and be a lifecycle owner before this is called.
        if (RetrofitUtils.getInstance() == null) {
            return;
        }
        RetrofitUtils.getInstance().create(ApiService.class)
                .popMsg(parme)
                .compose(RxSchedulers.io_main())
                .as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from((LifecycleOwner) mView)))
                .subscribe(new BaseObserver<RoomBalanceModel>() {
                    @Override
                    public void onFailure(Throwable error, String errr) {
                        if (mView == null) {
                            return;
                        }
                        mView.httpError(errr);
                    }

                    @Override
                    public void onSuccess(RoomBalanceModel baseModel) {
                        // A missing view drops the reply; otherwise the balance model goes to its
                        // own callback, separate from the one group_msg uses.
                        if (mView == null) {
                            return;
                        }
                        mView.httpCallRoomPopMsgback(baseModel);
                    }
                });
    }
}
