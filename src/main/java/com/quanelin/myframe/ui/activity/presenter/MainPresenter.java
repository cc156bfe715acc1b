/*
 * Requests the home notice for the main screen and hands it to MainContract.View. It only asks
 * when a login token is stored in SharedPreferences. The request is bound to the view's lifecycle
 * with AutoDispose, which needs the view to be a LifecycleOwner.
 */
package com.quanelin.myframe.ui.activity.presenter;

import android.text.TextUtils;

import androidx.lifecycle.LifecycleOwner;

import com.blankj.utilcode.util.SPUtils;
import com.quanelin.contants.Contants;
import com.quanelin.myframe.base.BaseMvpPresenter;
import com.quanelin.myframe.bean.HomeNoticeBean;
import com.quanelin.myframe.http.BaseObserver;
import com.quanelin.myframe.http.RetrofitUtils;
import com.quanelin.myframe.http.RxSchedulers;
import com.quanelin.myframe.service.ApiService;
import com.quanelin.myframe.ui.activity.contract.MainContract;
import com.uber.autodispose.AutoDispose;
import com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider;

import javax.inject.Inject;

/**
 * Requests of the main screen.
 */
public class MainPresenter extends BaseMvpPresenter<MainContract.View> implements MainContract.Presenter {

    @Inject
    public MainPresenter() {
    }

    @Override
    public void homeNotice() {
        // A missing token comes back as the empty default, which the check below rejects.
        String token = SPUtils.getInstance().getString(Contants.TOKEN, "");
        // Without a client, an attached view or a login token nothing is requested.
        if (RetrofitUtils.getInstance() == null || mView == null || TextUtils.isEmpty(token)) {
            return;
        }
        // The mView check above is needed here, because AndroidLifecycleScopeProvider.from casts
        // the view to a LifecycleOwner.
        RetrofitUtils.getInstance().create(ApiService.class)
                .homeNotice()
                .compose(RxSchedulers.<HomeNoticeBean>io_main())
                .as(AutoDispose.<HomeNoticeBean>autoDisposable(AndroidLifecycleScopeProvider.from((LifecycleOwner) mView)))
                .subscribe(new BaseObserver<HomeNoticeBean>() {
                    @Override
                    public void onSuccess(HomeNoticeBean homeNoticeBean) {
                        // The view may be gone by the time the reply arrives, so both callbacks
                        // check mView again before calling it.
                        if (mView == null) {
                            return;
                        }
                        mView.httpHomeNoticeCallback(homeNoticeBean);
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
