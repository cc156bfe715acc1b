/*
 * Sends the live-room screen's requests (game data, game join and list, host card and info,
 * follow, complaint, room sync, room summary, pay deduction and lottery list) through ApiService,
 * then passes each result to a RoomMainContract.View callback. Each chain is composed with
 * RxSchedulers.io_main() and then bound with AutoDispose to mView cast to LifecycleOwner.
 * AutoDispose disposes the subscription when the view's lifecycle ends, so the view must implement
 * LifecycleOwner or the cast throws. The methods check their preconditions in three different
 * ways, and this decides which calls can run before login. Game and host-card requests need no
 * token, while everything else needs a saved token.
 */
package com.quanelin.myframe.ui.activity.room.presenter;

import android.text.TextUtils;

import androidx.lifecycle.LifecycleOwner;

import com.blankj.utilcode.util.SPUtils;
import com.quanelin.contants.Contants;
import com.quanelin.myframe.base.BaseMvpPresenter;
import com.quanelin.myframe.bean.BaseModel;
import com.quanelin.myframe.bean.GameComBean;
import com.quanelin.myframe.bean.GameJoinBean;
import com.quanelin.myframe.bean.GameListBean;
import com.quanelin.myframe.bean.GetHostCarteBean;
import com.quanelin.myframe.bean.parme.AccusationParme;
import com.quanelin.myframe.bean.parme.FollowParme;
import com.quanelin.myframe.bean.parme.GameIdParme;
import com.quanelin.myframe.bean.parme.GetHostCarteParme;
import com.quanelin.myframe.bean.parme.RoomInfoParme;
import com.quanelin.myframe.bean.room.FollowInfo;
import com.quanelin.myframe.bean.room.LotteryModel;
import com.quanelin.myframe.bean.room.RoomClassFyModel;
import com.quanelin.myframe.bean.room.RoomInfo;
import com.quanelin.myframe.bean.room.RoomPayFeeModel;
import com.quanelin.myframe.http.BaseObserver;
import com.quanelin.myframe.http.RetrofitUtils;
import com.quanelin.myframe.http.RxSchedulers;
import com.quanelin.myframe.service.ApiService;
import com.quanelin.myframe.ui.activity.room.contract.RoomMainContract;
import com.uber.autodispose.AutoDispose;
import com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider;

import javax.inject.Inject;

/**
 * Presenter for RoomMainContract.View, using the mView field inherited from BaseMvpPresenter.
 */
public class RoomMainPresenter extends BaseMvpPresenter<RoomMainContract.View> implements RoomMainContract.Presenter {
    /**
     * Injectable no-op constructor; the presenter keeps no state of its own.
     */
    @Inject
    public RoomMainPresenter() { }

    /**
     * Loads common game data into httpCallbackgame, or sends a failure to httpErrorgame.
     */
    @Override
    public void getGameCommData() {
        // Only the Retrofit instance is checked here; there is no view or token check before the
        // request.
        if (RetrofitUtils.getInstance() == null) return;
        // mView is cast to LifecycleOwner here, before any request is sent.
        RetrofitUtils.getInstance().create(ApiService.class).getGameCommData().compose(RxSchedulers.io_main())
                .as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from((LifecycleOwner) mView)))
                .subscribe(new BaseObserver<GameComBean>() {
                    @Override
                    public void onSuccess(GameComBean baseModel) {
                        if (mView == null)
                            return;
                        mView.httpCallbackgame(baseModel);
                    }

                    @Override
                    public void onFailure(Throwable e, String errorMsg) {
                        if (mView == null)
                            return;
                        mView.httpErrorgame(errorMsg);
                    }

                });
    }

    /**
     * Joins a game and passes the GameJoinBean to httpJoinGameCallback, or sends a failure to
     * httpJoinGameError. No token is needed; only Retrofit and the view are checked.
     */
    @Override
    public void joinGame(GameIdParme parme) {
        if(RetrofitUtils.getInstance() == null || null == mView) return;
        RetrofitUtils.getInstance().create(ApiService.class).joinGame(parme).compose(RxSchedulers.io_main())
                .as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from((LifecycleOwner) mView)))
                .subscribe(new BaseObserver<GameJoinBean>() {
                    // The callbacks call mView without checking it again. They depend on the view
                    // having existed at subscribe time and on AutoDispose stopping delivery once
                    // the lifecycle ends.
                    @Override
                    public void onSuccess(GameJoinBean baseModel) {
                        mView.httpJoinGameCallback(baseModel);
                    }

                    @Override
                    public void onFailure(Throwable e, String errorMsg) {
                        mView.httpJoinGameError(errorMsg);
                    }

                });
    }

    /**
     * Loads the room category list into httpCallbackRoomClassFyList. This is the first of the
     * token-gated methods, and each of them returns with no callback when no token is saved.
     */
    @Override
    public void classfy() {
        // The "" default lets TextUtils.isEmpty treat a missing key and a blank token the same
        // way.
        String token = SPUtils.getInstance().getString(Contants.TOKEN,"");
        if (RetrofitUtils.getInstance() == null || null == mView || TextUtils.isEmpty(token)) {
            return;
        }
        RetrofitUtils.getInstance().create(ApiService.class).classfy().compose(RxSchedulers.io_main())
                .as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from((LifecycleOwner) mView)))
                .subscribe(new BaseObserver<RoomClassFyModel>() {
                    @Override
                    public void onSuccess(RoomClassFyModel baseModel) {
                        if(mView == null) return;
                        mView.httpCallbackRoomClassFyList(baseModel);
                    }

                    // The callbacks of the token-gated methods do check mView again, unlike
                    // joinGame, getGameList and getHostCarte.
                    @Override
                    public void onFailure(Throwable e, String errorMsg) {
                        if(mView == null) return;
                        mView.httpError(errorMsg);
                    }

                });
    }

    /**
     * Loads the game list for the given GameIdParme and passes it to httpCallbacksports, or sends
     * a failure to httpErrorsports. It needs no token.
     */
    @Override
    public void getGameList(GameIdParme parme) {
        if (RetrofitUtils.getInstance() == null || null == mView) return;
        RetrofitUtils.getInstance().create(ApiService.class).getGameList(parme).compose(RxSchedulers.io_main())
                .as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from((LifecycleOwner) mView)))
                .subscribe(new BaseObserver<GameListBean>() {
                    @Override
                    public void onSuccess(GameListBean baseModel) {
                                mView.httpCallbacksports(baseModel);
                    }

                    @Override
                    public void onFailure(Throwable e, String errorMsg) {
                        mView.httpErrorsports(errorMsg);
                    }

                });
    }

    /**
     * Loads the host card and passes it to httpHostCarteCallback, or sends a failure to
     * httpHostCarteError. Like getGameList, it needs a view but no token.
     */
    @Override
    public void getHostCarte(GetHostCarteParme parme) {
        if (RetrofitUtils.getInstance() == null || null == mView) return;
        RetrofitUtils.getInstance().create(ApiService.class).getHostCarte(parme).compose(RxSchedulers.io_main())
                .as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from((LifecycleOwner) mView)))
                .subscribe(new BaseObserver<GetHostCarteBean>() {
                    @Override
                    public void onSuccess(GetHostCarteBean baseModel) {
                        mView.httpHostCarteCallback(baseModel);
                    }

                    @Override
                    public void onFailure(Throwable e, String errorMsg) {
                        mView.httpHostCarteError(errorMsg);
                    }

                });
    }

    /**
     * Loads host details as a FollowInfo and passes them to httpHostInfo. follow below returns the
     * same model type to a different callback, so the view can tell the two apart by which
     * callback fires.
     */
    @Override
    public void hostInfo(FollowParme parme) {
        String token = SPUtils.getInstance().getString(Contants.TOKEN,"");
        if (RetrofitUtils.getInstance() == null || null == mView || TextUtils.isEmpty(token)) {
            return;
        }
        RetrofitUtils.getInstance().create(ApiService.class).hostInfo(parme).compose(RxSchedulers.io_main())
                .as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from((LifecycleOwner) mView)))
                .subscribe(new BaseObserver<FollowInfo>() {
                    @Override
                    public void onSuccess(FollowInfo baseModel) {
                        if(mView == null) return;
                        mView.httpHostInfo(baseModel);
                    }

                    @Override
                    public void onFailure(Throwable e, String errorMsg) {
                        if(mView == null) return;
                        mView.httpError(errorMsg);
                    }

                });
    }

    /**
     * Sends a follow request and passes the returned FollowInfo to httpCallbackFollow. A failure
     * shares the general httpError.
     */
    @Override
    public void follow(FollowParme parme) {
        String token = SPUtils.getInstance().getString(Contants.TOKEN,"");
        if (RetrofitUtils.getInstance() == null || null == mView || TextUtils.isEmpty(token)) {
            return;
        }
        RetrofitUtils.getInstance().create(ApiService.class).follow(parme).compose(RxSchedulers.io_main())
                .as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from((LifecycleOwner) mView)))
                .subscribe(new BaseObserver<FollowInfo>() {
                    @Override
                    public void onSuccess(FollowInfo baseModel) {
                        if(mView == null) return;
                        mView.httpCallbackFollow(baseModel);
                    }

                    @Override
                    public void onFailure(Throwable e, String errorMsg) {
                        if(mView == null) return;
                        mView.httpError(errorMsg);
                    }

                });
    }

    /**
     * Files a complaint and passes the plain BaseModel result to httpAccusationCallback. It has
     * its own error callback, so a complaint failure does not reach httpError.
     */
    @Override
    public void Accusation(AccusationParme parme) {
        String token = SPUtils.getInstance().getString(Contants.TOKEN,"");
        if (RetrofitUtils.getInstance() == null || null == mView || TextUtils.isEmpty(token)) {
            return;
        }
        // The endpoint used here is insertComplaintInfo; the presenter method name does not match
        // it.
        RetrofitUtils.getInstance().create(ApiService.class).insertComplaintInfo(parme).compose(RxSchedulers.io_main())
                .as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from((LifecycleOwner) mView)))
                .subscribe(new BaseObserver<BaseModel>() {
                    @Override
                    public void onSuccess(BaseModel baseModel) {
                        if(mView == null) return;
                        mView.httpAccusationCallback(baseModel);
                    }

                    @Override
                    public void onFailure(Throwable e, String errorMsg) {
                        if(mView == null) return;
                        mView.httpAccusationCallbackError(errorMsg);
                    }

                });
    }

    /**
     * Syncs room video state and passes the RoomInfo to httpCallback. Its failure goes to its own
     * httpUser_video_asyncError, not the shared httpError.
     */
    @Override
    public void user_video_async(RoomInfoParme parme) {
        String token = SPUtils.getInstance().getString(Contants.TOKEN,"");
        if (RetrofitUtils.getInstance() == null || null == mView || TextUtils.isEmpty(token)) {
            return;
        }
        RetrofitUtils.getInstance().create(ApiService.class).user_video_async(parme).compose(RxSchedulers.io_main())
                .as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from((LifecycleOwner) mView)))
                .subscribe(new BaseObserver<RoomInfo>() {
                    @Override
                    public void onSuccess(RoomInfo baseModel) {
                        if(mView == null) return;
                        mView.httpCallback(baseModel);
                    }

                    @Override
                    public void onFailure(Throwable e, String errorMsg) {
                        if(mView == null) return;
                        mView.httpUser_video_asyncError(errorMsg);
                    }

                });
    }

    /**
     * Loads room info in the simple form and passes it to httpCallbackSimple. It returns the same
     * RoomInfo type as user_video_async, but through a different callback, and its failure goes to
     * httpError.
     */
    @Override
    public void simple(RoomInfoParme parme) {
        String token = SPUtils.getInstance().getString(Contants.TOKEN,"");
        if (RetrofitUtils.getInstance() == null || null == mView || TextUtils.isEmpty(token)) {
            return;
        }
        RetrofitUtils.getInstance().create(ApiService.class).simple(parme).compose(RxSchedulers.io_main())
                .as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from((LifecycleOwner) mView)))
                .subscribe(new BaseObserver<RoomInfo>() {
                    @Override
                    public void onSuccess(RoomInfo baseModel) {
                        if(mView == null) return;
                        mView.httpCallbackSimple(baseModel);
                    }

                    @Override
                    public void onFailure(Throwable e, String errorMsg) {
                        if(mView == null) return;
                        mView.httpError(errorMsg);
                    }

                });
    }

    /**
     * Charges the room fee and passes the RoomPayFeeModel to httpCallbackRoomPay. Failures go to
     * httpError.
     */
    @Override
    public void payFee(RoomInfoParme parme) {
        String token = SPUtils.getInstance().getString(Contants.TOKEN,"");
        if (RetrofitUtils.getInstance() == null || null == mView || TextUtils.isEmpty(token)) {
            return;
        }
        // The endpoint called here is livePayDeduct, so this method name does not match the
        // ApiService method it uses.
        RetrofitUtils.getInstance().create(ApiService.class).livePayDeduct(parme).compose(RxSchedulers.io_main())
                .as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from((LifecycleOwner) mView)))
                .subscribe(new BaseObserver<RoomPayFeeModel>() {
                    @Override
                    public void onSuccess(RoomPayFeeModel baseModel) {
                        if(mView == null) return;
                        mView.httpCallbackRoomPay(baseModel);
                    }

                    @Override
                    public void onFailure(Throwable e, String errorMsg) {
                        if(mView == null) return;
                        mView.httpError(errorMsg);
                    }

                });
    }

    /**
     * Loads the room's lottery list into httpCallbackLotteryList. It takes no parameters, but it
     * still returns early without a saved token.
     */
    @Override
    public void lotteryList() {
        String token = SPUtils.getInstance().getString(Contants.TOKEN,"");
        if (RetrofitUtils.getInstance() == null || null == mView || TextUtils.isEmpty(token)) {
            return;
        }
        RetrofitUtils.getInstance().create(ApiService.class).lotteryList().compose(RxSchedulers.io_main())
                .as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from((LifecycleOwner) mView)))
                .subscribe(new BaseObserver<LotteryModel>() {
                    @Override
                    public void onSuccess(LotteryModel baseModel) {
                        if(mView == null) return;
                        mView.httpCallbackLotteryList(baseModel);
                    }

                    @Override
                    public void onFailure(Throwable e, String errorMsg) {
                        if(mView == null) return;
                        mView.httpError(errorMsg);
                    }

                });
    }
}
