/*
 * Submits a BoxParme to the safeBoxInto endpoint and reports the BoxAccountBean or error text to
 * the attached view. The call goes through an ApiService proxy from the RetrofitUtils singleton,
 * the shared RxSchedulers.io_main transformer and an AutoDispose scope from the view's lifecycle.
 * A BaseObserver then receives the outcome.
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
import com.quanelin.myframe.ui.fragment.mine.contract.SafeIntoContract;
import com.uber.autodispose.AutoDispose;
import com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider;

import javax.inject.Inject;

public class SafeIntoPresenter extends BaseMvpPresenter<SafeIntoContract.View>
        implements SafeIntoContract.Presenter {

    @Inject
    public SafeIntoPresenter() {
    }

    /**
     * mView is cast to LifecycleOwner to build the disposal scope, so the view must implement it.
     * With no Retrofit instance, nothing is sent and neither callback fires.
     */
    @Override
    public void safeBoxInto(BoxParme parme) {
        if (RetrofitUtils.getInstance() == null) {
            return;
        }
        RetrofitUtils.getInstance().create(ApiService.class)
                .safeBoxInto(parme)
                .compose(RxSchedulers.io_main())
                .as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from((LifecycleOwner) mView)))
                .subscribe(new BaseObserver<BoxAccountBean>() {
                    @Override
                    public void onFailure(Throwable e, String errorMsg) {
                        // A null mView here means the view was cleared while the request was in
                        // flight, so the reply is dropped.
                        if (mView == null) {
                            return;
                        }
                        mView.httpError(errorMsg);
                    }

                    @Override
                    public void onSuccess(BoxAccountBean bean) {
                        if (mView == null) {
                            return;
                        }
                        mView.httpCallback(bean);
                    }
                });
    }
}
