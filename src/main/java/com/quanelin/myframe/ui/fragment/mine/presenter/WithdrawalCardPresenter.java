/*
 * Loads the bound withdrawal methods and cancels a bound card, reporting each result to its own
 * pair of view callbacks. Both requests use the same chain: return if RetrofitUtils has no
 * instance, create the ApiService call, apply RxSchedulers.io_main, bind it to the view's
 * lifecycle with AutoDispose, then subscribe a BaseObserver. The handlers call mView with no null
 * test, so the view must implement LifecycleOwner and stay set until the subscription is disposed.
 */
package com.quanelin.myframe.ui.fragment.mine.presenter;

import androidx.lifecycle.LifecycleOwner;

import com.quanelin.myframe.base.BaseMvpPresenter;
import com.quanelin.myframe.bean.BaseModel;
import com.quanelin.myframe.bean.WithdrawalMoneyBean;
import com.quanelin.myframe.bean.parme.GameIdParme;
import com.quanelin.myframe.http.BaseObserver;
import com.quanelin.myframe.http.RetrofitUtils;
import com.quanelin.myframe.http.RxSchedulers;
import com.quanelin.myframe.service.ApiService;
import com.quanelin.myframe.ui.fragment.mine.contract.WithdrawalCardContract;
import com.uber.autodispose.AutoDispose;
import com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider;

import javax.inject.Inject;

public class WithdrawalCardPresenter extends BaseMvpPresenter<WithdrawalCardContract.View>
        implements WithdrawalCardContract.Presenter {

    @Inject
    public WithdrawalCardPresenter() {
    }

    /**
     * Fetches the bind list as a WithdrawalMoneyBean. WithdrawalSelfPresenter.getWithdrawStyle
     * sends this same getBindManager request but reports to different callbacks.
     */
    @Override
    public void getBindManager() {
        if (RetrofitUtils.getInstance() == null) {
            return;
        }
        RetrofitUtils.getInstance().create(ApiService.class)
                .getBindManager()
                .compose(RxSchedulers.io_main())
                .as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from((LifecycleOwner) mView)))
                .subscribe(new BaseObserver<WithdrawalMoneyBean>() {
                    @Override
                    public void onFailure(Throwable e, String errorMsg) {
                        mView.httpError(errorMsg);
                    }

                    @Override
                    public void onSuccess(WithdrawalMoneyBean bean) {
                        mView.httpCallback(bean);
                    }
                });
    }

    /**
     * Cancels the binding identified by the GameIdParme. Its own cancel callbacks keep this
     * BaseModel reply apart from the list load on the same view.
     */
    @Override
    public void cancelBindCard(GameIdParme parme) {
        if (RetrofitUtils.getInstance() == null) {
            return;
        }
        RetrofitUtils.getInstance().create(ApiService.class)
                .cancelBindCard(parme)
                .compose(RxSchedulers.io_main())
                .as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from((LifecycleOwner) mView)))
                .subscribe(new BaseObserver<BaseModel>() {
                    @Override
                    public void onFailure(Throwable e, String errorMsg) {
                        mView.httpCancelCardError(errorMsg);
                    }

                    @Override
                    public void onSuccess(BaseModel bean) {
                        mView.httpCancelCardCallback(bean);
                    }
                });
    }
}
