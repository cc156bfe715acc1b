/*
 * Fetches the game-type list for the personal-report screen and hands it, or the failure message,
 * to the view's generic httpCallback and httpError. The request is skipped with no callback when
 * the Retrofit instance, the view or the stored token is missing. Otherwise it runs through
 * io_main and is disposed by AutoDispose at the view's matching lifecycle end event.
 */
package com.quanelin.myframe.ui.activity.mine.presentr;

import android.text.TextUtils;

import androidx.lifecycle.LifecycleOwner;

import com.blankj.utilcode.util.SPUtils;
import com.quanelin.contants.Contants;
import com.quanelin.myframe.base.BaseMvpPresenter;
import com.quanelin.myframe.bean.GameTypesBean;
import com.quanelin.myframe.http.BaseObserver;
import com.quanelin.myframe.http.RetrofitUtils;
import com.quanelin.myframe.http.RxSchedulers;
import com.quanelin.myframe.service.ApiService;
import com.quanelin.myframe.ui.activity.mine.contract.PersonalReportContract;
import com.uber.autodispose.AutoDispose;
import com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider;

import javax.inject.Inject;

public class PersonalReportPresenter extends BaseMvpPresenter<PersonalReportContract.View> implements PersonalReportContract.Presenter{
    @Inject
    public PersonalReportPresenter() {

    }

    @Override
    public void getgameTypes() {
        String token = SPUtils.getInstance().getString(Contants.TOKEN, "");
        if (RetrofitUtils.getInstance() == null || mView == null||TextUtils.isEmpty(token)) {
            return;
        }
        RetrofitUtils.getInstance().create(ApiService.class)
                .getgameTypes()
                .compose(RxSchedulers.io_main())
                .as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from((LifecycleOwner) mView)))
                .subscribe(new BaseObserver<GameTypesBean>() {
                    @Override
                    public void onFailure(Throwable e, String msg) {
                        // Re-checks the view when the response arrives, since the entry guard ran
                        // only at send time.
                        if(mView == null)return;
                        mView.httpError(msg);
                    }

                    @Override
                    public void onSuccess(GameTypesBean msg) {
                        if(mView == null)return;
                        mView.httpCallback(msg);
                    }
                });
    }
}
