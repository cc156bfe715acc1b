/*
 * Sends one guard purchase or renewal with the given RoomGuardBuyParme and reports the
 * OpenGuardsBean reply or the failure message to the attached view. It refuses to send without a
 * Retrofit client, an attached view or a stored login token, and in that case no callback fires.
 * The subscription is bound with AutoDispose to the view's lifecycle, so the view must be a
 * LifecycleOwner.
 */
package com.quanelin.myframe.ui.activity.room.presenter;

import android.text.TextUtils;

import androidx.lifecycle.LifecycleOwner;

import com.blankj.utilcode.util.SPUtils;
import com.quanelin.contants.Contants;
import com.quanelin.myframe.base.BaseMvpPresenter;
import com.quanelin.myframe.bean.OpenGuardsBean;
import com.quanelin.myframe.bean.parme.RoomGuardBuyParme;
import com.quanelin.myframe.http.BaseObserver;
import com.quanelin.myframe.http.RetrofitUtils;
import com.quanelin.myframe.http.RxSchedulers;
import com.quanelin.myframe.service.ApiService;
import com.quanelin.myframe.ui.activity.room.contract.RoomGuardBuyContract;
import com.uber.autodispose.AutoDispose;
import com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider;

import javax.inject.Inject;

/**
 * Buys or renews a guard; the attached view is a fragment (FragmentOpenGuard).
 */
public class RoomGuardBuyPresenter extends BaseMvpPresenter<RoomGuardBuyContract.View> implements RoomGuardBuyContract.Presenter {

    @Inject
    public RoomGuardBuyPresenter() {
    }

    @Override
    public void buyGuardConfig(RoomGuardBuyParme parme) {
        // An absent token is read as an empty string, which the check below rejects.
        String token = SPUtils.getInstance().getString(Contants.TOKEN, "");
        if (RetrofitUtils.getInstance() == null || mView == null || TextUtils.isEmpty(token)) {
            return;
        }
        // AutoDispose ends the subscription with the fragment's lifecycle, so a reply that comes
        // after that point is not delivered. The mView checks below still cover a view that is
        // null.
        RetrofitUtils.getInstance().create(ApiService.class)
                .buyGuardConfig(parme)
                .compose(RxSchedulers.io_main())
                .as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from((LifecycleOwner) mView)))
                .subscribe(new BaseObserver<OpenGuardsBean>() {
                    @Override
                    public void onFailure(Throwable error, String errr) {
                        if (mView == null) {
                            return;
                        }
                        // Failures use the purchase-specific httpGuardBuyError callback instead of
                        // a general httpError.
                        mView.httpGuardBuyError(errr);
                    }

                    @Override
                    public void onSuccess(OpenGuardsBean openGuardsBean) {
                        if (mView == null) {
                            return;
                        }
                        // The OpenGuardsBean is passed on unchanged; any success handling is left
                        // to the view.
                        mView.httpCallback(openGuardsBean);
                    }
                });
    }
}
