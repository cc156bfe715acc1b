/*
 * getgameTypes takes no input; the View gets a GameTypesBean or an error message, and
 * PersonalReportActivity builds one tab per type from it.
 */
package com.quanelin.myframe.ui.activity.mine.contract;

import com.quanelin.myframe.base.BaseMvpCallback;
import com.quanelin.myframe.bean.GameTypesBean;

/**
 * The personal report screen: its game types.
 */
public interface PersonalReportContract {

    interface View extends BaseMvpCallback {
        void httpCallback(GameTypesBean bean);

        void httpError(String msg);
    }

    interface Presenter {
        void getgameTypes();
    }
}
