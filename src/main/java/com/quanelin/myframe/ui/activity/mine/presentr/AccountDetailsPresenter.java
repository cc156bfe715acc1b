/*
 * Loads a user's account-detail records and the list of trade types for a view, each through one
 * network call whose result goes back through the view's callbacks. Both methods follow the same
 * path. Each reads the stored token and returns silently when the Retrofit instance, the view or
 * the token is missing. Otherwise it builds the request from ApiService on the shared Retrofit
 * instance, applies the io_main transformer, binds the subscription to the view's lifecycle
 * through AutoDispose, and routes the BaseObserver outcome to a matching view method. The two
 * calls share no state besides mView, so they can be issued in any order.
 */
package com.quanelin.myframe.ui.activity.mine.presentr;

import android.text.TextUtils;

import androidx.lifecycle.LifecycleOwner;

import com.blankj.utilcode.util.SPUtils;
import com.quanelin.contants.Contants;
import com.quanelin.myframe.base.BaseMvpPresenter;
import com.quanelin.myframe.bean.AccountDetailsBean;
import com.quanelin.myframe.bean.TradeTypesBean;
import com.quanelin.myframe.bean.parme.AccountDetailsParme;
import com.quanelin.myframe.http.BaseObserver;
import com.quanelin.myframe.http.RetrofitUtils;
import com.quanelin.myframe.http.RxSchedulers;
import com.quanelin.myframe.service.ApiService;
import com.quanelin.myframe.ui.activity.mine.contract.AccountDetailsContract;
import com.uber.autodispose.AutoDispose;
import com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider;

import javax.inject.Inject;

public class AccountDetailsPresenter extends BaseMvpPresenter<AccountDetailsContract.View> implements AccountDetailsContract.Presenter{
    @Inject
    public AccountDetailsPresenter() {

    }

    @Override
    public void getAccountDetail(AccountDetailsParme body) {
        // A missing token yields the default empty string, which the guard below treats the same
        // as an empty stored value.
        String token = SPUtils.getInstance().getString(Contants.TOKEN, "");
        // When any check fails, the method returns without calling the view, so the screen gets
        // neither a result nor an error.
        if (RetrofitUtils.getInstance() == null || mView == null||TextUtils.isEmpty(token)) {
            return;
        }
        RetrofitUtils.getInstance().create(ApiService.class)
                .getAccountDetail(body)
                .compose(RxSchedulers.io_main())
                .as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from((LifecycleOwner) mView)))
                .subscribe(new BaseObserver<AccountDetailsBean>() {
                    @Override
                    public void onFailure(Throwable e, String msg) {
                        mView.httpError(msg);
                    }

                    @Override
                    public void onSuccess(AccountDetailsBean msg) {
                        mView.httpCallback(msg);
                    }
                });
    }

    @Override
    public void getTradeType() {
        String token = SPUtils.getInstance().getString(Contants.TOKEN, "");
        if (RetrofitUtils.getInstance() == null || mView == null||TextUtils.isEmpty(token)) {
            return;
        }
        RetrofitUtils.getInstance().create(ApiService.class)
                .getTradeType()
                .compose(RxSchedulers.io_main())
                .as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from((LifecycleOwner) mView)))
                .subscribe(new BaseObserver<TradeTypesBean>() {
                    @Override
                    public void onFailure(Throwable e, String msg) {
                        if(mView == null)return;
                        mView.httpTradeTypeError(msg);
                    }

                    @Override
                    public void onSuccess(TradeTypesBean msg) {
                        if(mView == null)return;
                        mView.httpTradeTypeCallback(msg);
                    }
                });
    }
}
