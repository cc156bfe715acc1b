/*
 * Declares the callbacks a start-check screen implements and the one request its presenter
 * exposes. Each request kind has its own success and error callback, so the view can tell
 * responses apart.
 */
package com.quanelin.myframe.ui.activity.start.contract;

import com.quanelin.myframe.base.BaseMvpCallback;
import com.quanelin.myframe.bean.BaseModel;
import com.quanelin.myframe.bean.InitActModel;
import com.quanelin.myframe.bean.LoginBean;
import com.quanelin.myframe.bean.PromoteBean;
import com.quanelin.myframe.bean.parme.InitParme;

public interface CheckContract {
    interface View extends BaseMvpCallback {
        /**
         * 错误
         */
        void httpError(String msg);


        /**
         * Receives the parsed result of the init request.
         */
        void httpCallback(InitActModel initModel);

        void httpCodeCallbackPromote(PromoteBean initModel);

        void httpLoginCallBack(LoginBean initModel);

        void httpPromoteError(String msg);

        void httpLoginError(String msg);

        /**
         * Device registration reports here on success and to httpInviteDeviceError on failure.
         */
        void httpInviteDeviceCallback(BaseModel baseModel);
        void httpInviteDeviceError(String msg);


    }

    interface Presenter {
        void init(InitParme loginParme);


    }
}
