/*
 * Fetches the lobby's game categories through the shared API service and hands the GameComBean, or
 * the failure message, to the attached view. The request is bound to the view's lifecycle, so the
 * view must be a LifecycleOwner for the cast to succeed.
 */
package com.quanelin.myframe.ui.fragment.game.presenter;

import android.app.Activity;

import androidx.lifecycle.LifecycleOwner;

import com.quanelin.myframe.base.BaseMvpPresenter;
import com.quanelin.myframe.bean.GameComBean;
import com.quanelin.myframe.http.BaseObserver;
import com.quanelin.myframe.http.RetrofitUtils;
import com.quanelin.myframe.http.RxSchedulers;
import com.quanelin.myframe.service.ApiService;
import com.quanelin.myframe.ui.fragment.game.contract.GameContract;
import com.uber.autodispose.AutoDispose;
import com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider;

import javax.inject.Inject;

/**
 * Loads the game categories of the lobby.
 */
public class GamePresenter extends BaseMvpPresenter<GameContract.View> implements GameContract.Presenter {

    @Inject
    public GamePresenter() {
    }

    @Override
    public void getGameCommData(Activity activity) {
        // Without a client or an attached view nothing is requested and the view gets no callback
        // at all.
        if (RetrofitUtils.getInstance() == null || mView == null) {
            return;
        }
        RetrofitUtils.getInstance().create(ApiService.class)
                .getGameCommData()
                .compose(RxSchedulers.<GameComBean>io_main())
                .as(AutoDispose.<GameComBean>autoDisposable(AndroidLifecycleScopeProvider.from((LifecycleOwner) mView)))
                .subscribe(new BaseObserver<GameComBean>() {
                    @Override
                    public void onSuccess(GameComBean gameComBean) {
                        // If mView is null by the time the response arrives, the result is
                        // dropped.
                        if (mView == null) {
                            return;
                        }
                        mView.httpCallback(gameComBean);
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
