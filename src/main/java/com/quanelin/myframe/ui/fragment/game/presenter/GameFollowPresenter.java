/*
 * Fetches the game list and joins a game over Retrofit, passing results to
 * GameFollowContract.View. Each call returns early when RetrofitUtils has no instance. Otherwise
 * it runs the request through RxSchedulers.io_main and ties the subscription to the view's
 * lifecycle with AutoDispose. Success goes to httpCallback or httpJoinGameCallback, and failure
 * goes to httpError with the message from BaseObserver.
 */
package com.quanelin.myframe.ui.fragment.game.presenter;

import androidx.lifecycle.LifecycleOwner;

import com.quanelin.myframe.base.BaseMvpPresenter;
import com.quanelin.myframe.bean.GameJoinBean;
import com.quanelin.myframe.bean.GameListBean;
import com.quanelin.myframe.bean.parme.GameIdParme;
import com.quanelin.myframe.http.BaseObserver;
import com.quanelin.myframe.http.RetrofitUtils;
import com.quanelin.myframe.http.RxSchedulers;
import com.quanelin.myframe.service.ApiService;
import com.quanelin.myframe.ui.fragment.game.contract.GameFollowContract;
import com.uber.autodispose.AutoDispose;
import com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider;

import javax.inject.Inject;

public class GameFollowPresenter extends BaseMvpPresenter<GameFollowContract.View> implements GameFollowContract.Presenter {

    @Inject
    public GameFollowPresenter() {

    }



        @Override
    public void getGameList(GameIdParme parme) {

        // With no Retrofit instance, nothing is sent and the view gets no callback at all.
        if (RetrofitUtils.getInstance() == null) {
            return;
        }
        RetrofitUtils.getInstance().create(ApiService.class)
                .getGameList(parme)
                .compose(RxSchedulers.<GameListBean>io_main())
                .as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from((LifecycleOwner) mView)))
                .subscribe(new BaseObserver<GameListBean>() {

                    @Override
                    public void onFailure(Throwable e, String msg) {

                        mView.httpError(msg);

                    }

                    @Override
                    public void onSuccess(GameListBean bean) {
                        mView.httpCallback(bean);
                    }
                });

    }

    /**
     * Join failures use the same httpError as list failures, so the view cannot tell which request
     * failed.
     */
    @Override
    public void joinGame(GameIdParme gameIdParme) {
        if (RetrofitUtils.getInstance() == null) {
            return;
        }
        RetrofitUtils.getInstance().create(ApiService.class)
                .joinGame(gameIdParme)
                .compose(RxSchedulers.<GameJoinBean>io_main())
                .as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(((LifecycleOwner) mView))))
                .subscribe(new BaseObserver<GameJoinBean>() {
                    @Override
                    public void onSuccess(GameJoinBean gameJoinBean) {
                        mView.httpJoinGameCallback(gameJoinBean);
                    }

                    @Override
                    public void onFailure(Throwable e, String msg) {
                        mView.httpError(msg);
                    }
                });
    }
}
