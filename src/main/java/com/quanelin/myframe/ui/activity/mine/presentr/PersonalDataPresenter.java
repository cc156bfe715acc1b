/*
 * Loads the member profile and submits profile updates for the personal-data screen, returning
 * results through the view's callbacks. Each method reads the saved token and returns silently
 * when the Retrofit instance, the view or the token is missing. Otherwise it builds the ApiService
 * request, applies io_main, binds it to the view's lifecycle with AutoDispose and subscribes with
 * a BaseObserver. Profile loading reports through httpMemberCallback and httpMemberError, and
 * updates report through httpCallback and httpError, so the view can handle the two flows
 * separately.
 */
package com.quanelin.myframe.ui.activity.mine.presentr;

import android.text.TextUtils;

import androidx.lifecycle.LifecycleOwner;

import com.blankj.utilcode.util.SPUtils;
import com.quanelin.contants.Contants;
import com.quanelin.myframe.base.BaseMvpPresenter;
import com.quanelin.myframe.bean.BaseModel;
import com.quanelin.myframe.bean.MerberInfo1Bean;
import com.quanelin.myframe.bean.parme.UpdateUserParme;
import com.quanelin.myframe.http.BaseObserver;
import com.quanelin.myframe.http.RetrofitUtils;
import com.quanelin.myframe.http.RxSchedulers;
import com.quanelin.myframe.service.ApiService;
import com.quanelin.myframe.ui.activity.mine.contract.PersonalDataContract;
import com.uber.autodispose.AutoDispose;
import com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider;

import javax.inject.Inject;

public class PersonalDataPresenter extends BaseMvpPresenter<PersonalDataContract.View> implements PersonalDataContract.Presenter{
    @Inject
    public PersonalDataPresenter() {

    }

    @Override
    public void getMemberInfo() {
        // SPUtils returns the empty default when no token is stored, so no request goes out
        // without one.
        String token = SPUtils.getInstance().getString(Contants.TOKEN, "");
        if (RetrofitUtils.getInstance() == null || mView == null||TextUtils.isEmpty(token)) {
            return;
        }
        RetrofitUtils.getInstance().create(ApiService.class)
                .getMemberInfo()
                .compose(RxSchedulers.io_main())
                .as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from((LifecycleOwner) mView)))
                .subscribe(new BaseObserver<MerberInfo1Bean>() {
                    @Override
                    public void onFailure(Throwable e, String msg) {
                        // Each callback re-checks mView because the response arrives after the
                        // entry guard has run.
                        if(mView == null)return;
                        mView.httpMemberError(msg);
                    }

                    @Override
                    public void onSuccess(MerberInfo1Bean msg) {
                        if(mView == null)return;
                        mView.httpMemberCallback(msg);
                    }
                });
    }

    @Override
    public void updateUserInfo(UpdateUserParme parme) {
        String token = SPUtils.getInstance().getString(Contants.TOKEN, "");
        if (RetrofitUtils.getInstance() == null || mView == null||TextUtils.isEmpty(token)) {
            return;
        }
        RetrofitUtils.getInstance().create(ApiService.class)
                .updateUserInfo(parme)
                .compose(RxSchedulers.io_main())
                .as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from((LifecycleOwner) mView)))
                .subscribe(new BaseObserver<BaseModel>() {
                    @Override
                    public void onFailure(Throwable e, String msg) {
                        if(mView == null)return;
                        mView.httpError(msg);
                    }

                    @Override
                    public void onSuccess(BaseModel msg) {
                        if(mView == null)return;
                        mView.httpCallback(msg);
                    }
                });
    }
}
