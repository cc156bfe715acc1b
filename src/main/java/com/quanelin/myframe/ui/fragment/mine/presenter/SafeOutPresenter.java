/*
 * Forwards the result of the safe-out request to the view's httpCallback or httpError. The method
 * keeps the contract's name safeBoxInto, while the request it sends is safeBoxOut.
 */
package com.quanelin.myframe.ui.fragment.mine.presenter;

import androidx.lifecycle.LifecycleOwner;

import com.quanelin.myframe.base.BaseMvpPresenter;
import com.quanelin.myframe.bean.BoxAccountBean;
import com.quanelin.myframe.bean.parme.BoxParme;
import com.quanelin.myframe.http.BaseObserver;
import com.quanelin.myframe.http.RetrofitUtils;
import com.quanelin.myframe.http.RxSchedulers;
import com.quanelin.myframe.service.ApiService;
import com.quanelin.myframe.ui.fragment.mine.contract.SafeOutContract;
import com.uber.autodispose.AutoDispose;
import com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider;

import javax.inject.Inject;

/**
 * Presenter for the safe-out view. It calls the safeBoxOut endpoint, with the same reply type as
 * SafeIntoPresenter.
 */
public class SafeOutPresenter extends BaseMvpPresenter<SafeOutContract.View>
        implements SafeOutContract.Presenter {

    @Inject
    public SafeOutPresenter() {
    }

    /**
     * Skips the request, with no view callback, when RetrofitUtils has no instance. The handlers
     * use mView with no null test, so the view must stay set until AutoDispose disposes the
     * subscription.
     */
    @Override
    public void safeBoxInto(BoxParme parme) {
        if (RetrofitUtils.getInstance() == null) {
            return;
        }
        // The cast requires mView to implement LifecycleOwner; the resulting scope ends the call
        // along with that lifecycle.
        RetrofitUtils.getInstance().create(ApiService.class)
                .safeBoxOut(parme)
                .compose(RxSchedulers.io_main())
                .as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from((LifecycleOwner) mView)))
                .subscribe(new BaseObserver<BoxAccountBean>() {
                    @Override
                    public void onFailure(Throwable e, String errorMsg) {
                        mView.httpError(errorMsg);
                    }

                    @Override
                    public void onSuccess(BoxAccountBean bean) {
                        mView.httpCallback(bean);
                    }
                });
    }
}
