/*
 * bindMoble replies through httpBindCallback and getCode through httpCodeCallback, both with a
 * BaseModel; BindPhoneActivity treats code 0 on the bind reply as success. Failures go to
 * httpError.
 */
package com.quanelin.myframe.ui.activity.setting.contract;

import com.quanelin.myframe.base.BaseMvpCallback;
import com.quanelin.myframe.bean.BaseModel;
import com.quanelin.myframe.bean.parme.LoginCodeParme;
import com.quanelin.myframe.bean.parme.LoginParme;

/**
 * Binding a phone: the SMS code and the bind.
 */
public interface BindPhoneContract {

    interface View extends BaseMvpCallback {
        void httpError(String msg);

        void httpBindCallback(BaseModel model);

        void httpCodeCallback(BaseModel model);
    }

    interface Presenter {
        void bindMoble(LoginParme loginParme);

        void getCode(LoginCodeParme parme);
    }
}
