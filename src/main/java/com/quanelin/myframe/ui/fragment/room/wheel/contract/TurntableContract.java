/*
 * Pairs the money turntable screen with its presenter. Wheel info, a spin and the rules are
 * requested, and the results come back as WheelInfoBean, WheelResultBean and WheelRuleBean. One
 * shared httpError reports any failure.
 */
package com.quanelin.myframe.ui.fragment.room.wheel.contract;

import com.quanelin.myframe.base.BaseMvpCallback;
import com.quanelin.myframe.bean.parme.TurnTableHistoryParma;
import com.quanelin.myframe.bean.room.WheelInfoBean;
import com.quanelin.myframe.bean.room.WheelResultBean;
import com.quanelin.myframe.bean.wheel.WheelRuleBean;

/**
 * The money turntable: its prizes and spins left, a spin, its rules.
 */
public interface TurntableContract {
    interface View extends BaseMvpCallback {
        void httpCallback(WheelInfoBean wheelInfoBean);

        void httpError(String err);

        void httpWheelRotateCallback(WheelResultBean wheelResultBean);

        void httpWheelRuleCallback(WheelRuleBean wheelRuleBean);
    }

    interface Presenter {
        void getWheelInfo();

        void getWheelRotate();

        /**
         * Rules are fetched with the same parameter type that the history pages use.
         */
        void getWheelRule(TurnTableHistoryParma turnTableHistoryParma);
    }
}
