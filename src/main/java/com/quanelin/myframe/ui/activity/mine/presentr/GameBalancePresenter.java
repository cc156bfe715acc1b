/*
 * Queries game balances and sends the esc request with a GameBalanceParme body, passing outcomes
 * back to the view. Each method reads the saved token and returns without any callback when the
 * Retrofit instance, the view or the token is missing. Otherwise it builds the ApiService call,
 * applies io_main, binds it to the view's lifecycle through AutoDispose and subscribes with a
 * BaseObserver. Failures from both calls share httpError, while successes go to httpCallback for
 * the balance and httpEscCallback for esc.
 */
package com.quanelin.myframe.ui.activity.mine.presentr;

import android.text.TextUtils;

import androidx.lifecycle.LifecycleOwner;

import com.blankj.utilcode.util.SPUtils;
import com.quanelin.contants.Contants;
import com.quanelin.myframe.base.BaseMvpPresenter;
import com.quanelin.myframe.bean.BaseModel;
import com.quanelin.myframe.bean.GameBalanceBean;
import com.quanelin.myframe.bean.parme.GameBalanceParme;
import com.quanelin.myframe.http.BaseObserver;
import com.quanelin.myframe.http.RetrofitUtils;
import com.quanelin.myframe.http.RxSchedulers;
import com.quanelin.myframe.service.ApiService;
import com.quanelin.myframe.ui.activity.mine.contract.GameBalanceContract;
import com.uber.autodispose.AutoDispose;
import com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider;

import javax.inject.Inject;

public class GameBalancePresenter extends BaseMvpPresenter<GameBalanceContract.View> implements GameBalanceContract.Presenter{
    @Inject
    public GameBalancePresenter() {

    }

    @Override
    public void gameBalance() {
        String token = SPUtils.getInstance().getString(Contants.TOKEN, "");
        if (RetrofitUtils.getInstance() == null || mView == null||TextUtils.isEmpty(token)) {
            return;
        }
        RetrofitUtils.getInstance().create(ApiService.class)
                .gameBalance()
                .compose(RxSchedulers.io_main())
                .as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from((LifecycleOwner) mView)))
                .subscribe(new BaseObserver<GameBalanceBean>() {
                    @Override
                    public void onFailure(Throwable e, String msg) {
                        mView.httpError(msg);
                    }

                    @Override
                    public void onSuccess(GameBalanceBean msg) {
                        mView.httpCallback(msg);
                    }
                });
    }

    @Override
    public void esc(GameBalanceParme body) {
        String token = SPUtils.getInstance().getString(Contants.TOKEN, "");
        if (RetrofitUtils.getInstance() == null || mView == null||TextUtils.isEmpty(token)) {
            return;
        }
        RetrofitUtils.getInstance().create(ApiService.class)
                .esc(body)
                .compose(RxSchedulers.io_main())
                .as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from((LifecycleOwner) mView)))
                .subscribe(new BaseObserver<BaseModel>() {
                    @Override
                    public void onFailure(Throwable e, String msg) {
                        mView.httpError(msg);
                    }

                    @Override
                    public void onSuccess(BaseModel msg) {
                        mView.httpEscCallback(msg);
                    }
                });
    }


}
