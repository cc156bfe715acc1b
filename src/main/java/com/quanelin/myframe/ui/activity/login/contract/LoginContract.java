/*
 * Defines the login screen's MVP contract: Presenter lists the requests the screen can start, and
 * View lists the callbacks that receive each request's result or error message, which
 * LoginPresenter calls once a response arrives.
 */
package com.quanelin.myframe.ui.activity.login.contract;

import com.quanelin.myframe.base.BaseMvpCallback;
import com.quanelin.myframe.bean.BaseModel;
import com.quanelin.myframe.bean.LoginBean;
import com.quanelin.myframe.bean.PromoteBean;
import com.quanelin.myframe.bean.parme.DeviceParme;
import com.quanelin.myframe.bean.parme.LoginCodeParme;
import com.quanelin.myframe.bean.parme.LoginParme;
import com.quanelin.myframe.bean.parme.PromoteParme;

public interface LoginContract {

    /**
     * Implementers must also be a LifecycleOwner, since LoginPresenter casts the view to one for
     * login and getCode.
     */
    interface View extends BaseMvpCallback {
        void httpCallback(LoginBean model);

        void httpError(String error);

        void httpCodeCallback(BaseModel cb);

        void httpDeviceCallback(LoginBean cb);

        void httpCodeCallbackPromote(PromoteBean model);

        void httpCodeError(String error);

        void httpPromoteError(String error);

        void httpInviteDeviceCallback(BaseModel model);

        void httpInviteDeviceError(String error);
    }

    interface Presenter {
        void login(LoginParme parme);

        void loginDevice(LoginParme parem);

        void getCode(LoginCodeParme parme);

        void device(DeviceParme parme);

        void init(PromoteParme promoteParme);
    }
}
