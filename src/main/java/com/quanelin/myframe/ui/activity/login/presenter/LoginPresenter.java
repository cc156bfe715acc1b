/*
 * Sends the login screen's requests through the ApiService from RetrofitUtils and reports each
 * result or error message to mView, the view held by BaseMvpPresenter. Each method has its own
 * success callback; login, loginDevice and getCode report failures through httpError, device
 * through httpInviteDeviceError and init through httpPromoteError. login and getCode move results
 * to the main thread with RxSchedulers.io_main and bind the subscription to the view's lifecycle
 * with AutoDispose; loginDevice and device only switch threads; init does neither.
 */
package com.quanelin.myframe.ui.activity.login.presenter;

import androidx.lifecycle.LifecycleOwner;

import com.quanelin.myframe.base.BaseMvpPresenter;
import com.quanelin.myframe.bean.BaseModel;
import com.quanelin.myframe.bean.LoginBean;
import com.quanelin.myframe.bean.PromoteBean;
import com.quanelin.myframe.bean.parme.DeviceParme;
import com.quanelin.myframe.bean.parme.LoginCodeParme;
import com.quanelin.myframe.bean.parme.LoginParme;
import com.quanelin.myframe.bean.parme.PromoteParme;
import com.quanelin.myframe.http.BaseObserver;
import com.quanelin.myframe.http.RetrofitUtils;
import com.quanelin.myframe.http.RxSchedulers;
import com.quanelin.myframe.service.ApiService;
import com.quanelin.myframe.ui.activity.login.contract.LoginContract;
import com.uber.autodispose.AutoDispose;
import com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider;

import javax.inject.Inject;

public class LoginPresenter extends BaseMvpPresenter<LoginContract.View> implements LoginContract.Presenter {
    /**
     * Dagger builds this through LoginPresenter_Factory; mView is inherited from BaseMvpPresenter
     * and is not set here.
     */
    @Inject
    public LoginPresenter() {
    }

    @Override
    public void login(LoginParme parme) {
        // A request starts only when RetrofitUtils has an instance; otherwise the call is dropped
        // without any callback to the view.
        if (RetrofitUtils.getInstance() == null) {
            return;
        }
        // login checks mView before subscribing because it casts mView to LifecycleOwner to build
        // the AutoDispose scope, which disposes the request when the view's lifecycle ends and so
        // stops its callbacks.
        if (mView == null) {
            return;
        }
        RetrofitUtils.getInstance().create(ApiService.class).login(parme)
                .compose(RxSchedulers.<LoginBean>io_main())
                .as(AutoDispose.<LoginBean>autoDisposable(AndroidLifecycleScopeProvider.from((LifecycleOwner) mView)))
                .subscribe(new BaseObserver<LoginBean>() {
                    @Override
                    public void onSuccess(LoginBean cb) {
                        mView.httpCallback(cb);
                    }

                    @Override
                    public void onFailure(Throwable e, String errorMsg) {
                        mView.httpError(errorMsg);
                    }
                });
    }

    @Override
    public void loginDevice(LoginParme parme) {
        if (RetrofitUtils.getInstance() == null) {
            return;
        }
        // loginDevice is not lifecycle-bound, so the response may arrive after the view has gone;
        // each callback therefore checks mView first. Failures share httpError with login.
        RetrofitUtils.getInstance().create(ApiService.class).loginDevice(parme)
                .compose(RxSchedulers.<LoginBean>io_main())
                .subscribe(new BaseObserver<LoginBean>() {
                    @Override
                    public void onSuccess(LoginBean cb) {
                        if (mView == null) {
                            return;
                        }
                        mView.httpDeviceCallback(cb);
                    }

                    @Override
                    public void onFailure(Throwable e, String errorMsg) {
                        if (mView == null) {
                            return;
                        }
                        mView.httpError(errorMsg);
                    }
                });
    }

    @Override
    public void getCode(LoginCodeParme parme) {
        if (RetrofitUtils.getInstance() == null) {
            return;
        }
        // getCode builds its AutoDispose scope from mView at call time, so the view must be
        // attached and be a LifecycleOwner when this is called.
        RetrofitUtils.getInstance().create(ApiService.class).getCode(parme)
                .compose(RxSchedulers.<BaseModel>io_main())
                .as(AutoDispose.<BaseModel>autoDisposable(AndroidLifecycleScopeProvider.from((LifecycleOwner) mView)))
                .subscribe(new BaseObserver<BaseModel>() {
                    @Override
                    public void onSuccess(BaseModel cb) {
                        if (mView == null) {
                            return;
                        }
                        mView.httpCodeCallback(cb);
                    }

                    @Override
                    public void onFailure(Throwable e, String errorMsg) {
                        if (mView == null) {
                            return;
                        }
                        // The message joins the throwable's message and errorMsg with a comma; a
                        // null getMessage() with errorMsg "fail" yields "null,fail".
                        mView.httpError(e.getMessage() + "," + errorMsg);
                    }
                });
    }

    @Override
    public void device(DeviceParme parme) {
        if (RetrofitUtils.getInstance() == null) {
            return;
        }
        RetrofitUtils.getInstance().create(ApiService.class).device(parme)
                .compose(RxSchedulers.<BaseModel>io_main())
                .subscribe(new BaseObserver<BaseModel>() {
                    @Override
                    public void onSuccess(BaseModel cb) {
                        if (mView == null) {
                            return;
                        }
                        mView.httpInviteDeviceCallback(cb);
                    }

                    @Override
                    public void onFailure(Throwable e, String errorMsg) {
                        if (mView == null) {
                            return;
                        }
                        // device failures go to the dedicated httpInviteDeviceError, using the
                        // same comma-joined message format as getCode.
                        mView.httpInviteDeviceError(e.getMessage() + "," + errorMsg);
                    }
                });
    }

    @Override
    public void init(PromoteParme promoteParme) {
        if (RetrofitUtils.getInstance() == null) {
            return;
        }
        // With no scheduler applied, these callbacks run on whichever thread the service's
        // observable emits on, not necessarily the main thread.
        RetrofitUtils.getInstance().create(ApiService.class).init(promoteParme)
                .subscribe(new BaseObserver<PromoteBean>() {
                    @Override
                    public void onSuccess(PromoteBean promoteBean) {
                        if (mView == null) {
                            return;
                        }

                        mView.httpCodeCallbackPromote(promoteBean);
                    }

                    @Override
                    public void onFailure(Throwable e, String errorMsg) {
                        if (mView == null) {
                            return;
                        }

                        mView.httpPromoteError(errorMsg);
                    }
                });
    }
}
