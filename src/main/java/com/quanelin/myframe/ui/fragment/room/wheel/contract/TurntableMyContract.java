/*
 * Same shape as the history contract, but for the user's own spins. It has one paged request,
 * whose answer comes back as a WheelDeatailBean or as an error string.
 */
package com.quanelin.myframe.ui.fragment.room.wheel.contract;

import com.quanelin.myframe.base.BaseMvpCallback;
import com.quanelin.myframe.bean.parme.TurnTableHistoryParma;
import com.quanelin.myframe.bean.room.WheelDeatailBean;

/**
 * The user's own turntable spins, page by page.
 */
public interface TurntableMyContract {
    interface View extends BaseMvpCallback {
        void httpCallback(WheelDeatailBean wheelDeatailBean);

        void httpError(String err);
    }

    interface Presenter {
        void getWheelhistory(TurnTableHistoryParma turnTableHistoryParma);
    }
}
