/*
 * Runs the start-screen network requests through the shared Retrofit ApiService and reports each
 * outcome to the matching CheckContract.View callback. These are init, the promote lookup, device
 * login and device registration. The class implements both the check contract and the login
 * contract, so the login-contract methods getCode and loginDevice are here with empty bodies. init
 * checks for a view before starting and scopes its subscription to the view's lifecycle with
 * AutoDispose. The other requests check mView only inside their callbacks and drop the result once
 * the view is gone.
 */
package com.quanelin.myframe.ui.activity.start.presenter;

import android.util.Log;

import androidx.lifecycle.LifecycleOwner;

import com.quanelin.myframe.base.BaseMvpPresenter;
import com.quanelin.myframe.bean.BaseModel;
import com.quanelin.myframe.bean.InitActModel;
import com.quanelin.myframe.bean.LoginBean;
import com.quanelin.myframe.bean.PromoteBean;
import com.quanelin.myframe.bean.parme.DeviceParme;
import com.quanelin.myframe.bean.parme.InitParme;
import com.quanelin.myframe.bean.parme.LoginCodeParme;
import com.quanelin.myframe.bean.parme.LoginParme;
import com.quanelin.myframe.bean.parme.PromoteParme;
import com.quanelin.myframe.http.BaseObserver;
import com.quanelin.myframe.http.RetrofitUtils;
import com.quanelin.myframe.http.RxSchedulers;
import com.quanelin.myframe.service.ApiService;
import com.quanelin.myframe.ui.activity.login.contract.LoginContract;
import com.quanelin.myframe.ui.activity.start.contract.CheckContract;
import com.uber.autodispose.AutoDispose;
import com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import javax.inject.Inject;

public class CheckPresenter extends BaseMvpPresenter<CheckContract.View> implements CheckContract.Presenter, LoginContract.Presenter {

    @Inject
    public CheckPresenter() {
    }

    @Override
    public void init(InitParme loginParme) {
        // init logs and returns without a request when either Retrofit or the view is missing, so
        // the view gets no callback in that case.
        if (RetrofitUtils.getInstance() == null || mView == null) {
            Log.d("CheckActivity","ERROR VIEW or Retrofit");
            return;
        } else{
            Log.d("CheckActivity","OK");
        }

        RetrofitUtils.getInstance().create(ApiService.class)
                .init(loginParme)
                .compose(RxSchedulers.io_main())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())//请求完成后在主线程更显UI
                .as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from((LifecycleOwner) mView)))
                .subscribe(new BaseObserver<InitActModel>() {
                    @Override
                    public void onFailure(Throwable e, String msg) {
                        // The error text is the exception message and msg joined by a comma, as in
                        // device.
                        mView.httpError(e.getMessage()+","+msg);
                    }

                    @Override
                    public void onSuccess(InitActModel initModel) {
                        mView.httpCallback(initModel);
                    }
                });
    }


    /**
     * getCode comes from the login contract and does nothing here; calling it sends no request.
     */
    @Override
    public void getCode(LoginCodeParme parme) {

    }

    /**
     * Overload of init picked by the PromoteParme argument type; it calls the service's promote
     * init endpoint and reports to the promote callbacks.
     */
    @Override
    public void init(PromoteParme parme) {
        if (RetrofitUtils.getInstance() == null) {
            return;
        }
        RetrofitUtils.getInstance().create(ApiService.class)
                .init(parme)
                .subscribe(new BaseObserver<PromoteBean>() {
                    @Override
                    public void onFailure(Throwable e, String msg) {
                        if (mView == null) {
                            return;
                        }
                        // Only msg is passed here, without the exception message used by init and
                        // device.
                        mView.httpPromoteError(msg);
                    }

                    @Override
                    public void onSuccess(PromoteBean initModel) {
                        if (mView == null) {
                            return;
                        }
                        mView.httpCodeCallbackPromote(initModel);
                    }
                });
    }

    @Override
    public void login(LoginParme parme) {
        if (RetrofitUtils.getInstance() == null) {
            return;
        }
        RetrofitUtils.getInstance().create(ApiService.class)
                .loginDevice(parme)
                .compose(RxSchedulers.io_main())
                .subscribe(new BaseObserver<LoginBean>() {
                    @Override
                    public void onFailure(Throwable e, String msg) {
                        if (mView == null) {
                            return;
                        }
                        // Like the promote error, this passes msg alone.
                        mView.httpLoginError(msg);
                    }

                    @Override
                    public void onSuccess(LoginBean initModel) {
                        if (mView == null) {
                            return;
                        }
                        mView.httpLoginCallBack(initModel);
                    }
                });
    }
    @Override
    public void device(DeviceParme parme) {
        if (RetrofitUtils.getInstance() == null) {
            return;
        }
        RetrofitUtils.getInstance().create(ApiService.class)
                .device(parme)
                .compose(RxSchedulers.io_main())
                .subscribe(new BaseObserver<BaseModel>() {
                    @Override
                    public void onFailure(Throwable e, String msg) {
                        if (mView == null) {
                            return;
                        }
                        mView.httpInviteDeviceError(e.getMessage()+","+msg);
                    }
                    @Override
                    public void onSuccess(BaseModel baseModel) {
                        if (mView == null) {
                            return;
                        }
                        mView.httpInviteDeviceCallback(baseModel);
                    }
                });
    }


    /**
     * loginDevice from the login contract is empty; the request to the loginDevice endpoint is
     * made by login instead.
     */
    @Override
    public void loginDevice(LoginParme loginParme) {

    }
}
