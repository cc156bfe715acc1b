/*
 * checkUpdate replies with a CheckUpdateBean through httpUpdateCallback, or with a failure message
 * through httpError.
 */
package com.quanelin.myframe.ui.activity.setting.contract;

import com.quanelin.myframe.base.BaseMvpCallback;
import com.quanelin.myframe.bean.CheckUpdateBean;

/**
 * The settings screen: the app update.
 */
public interface SettingContract {

    interface View extends BaseMvpCallback {
        void httpUpdateCallback(CheckUpdateBean bean);

        void httpError(String message);
    }

    interface Presenter {
        void checkUpdate();
    }
}
