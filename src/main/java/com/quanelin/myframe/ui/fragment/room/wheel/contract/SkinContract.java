/*
 * Pairs the skin turntable screen with its presenter. The presenter's three requests are answered
 * through the View's typed callbacks for the wheel info, the rule bean and the skin spin result.
 * httpError is the only failure path.
 */
package com.quanelin.myframe.ui.fragment.room.wheel.contract;

import com.quanelin.myframe.base.BaseMvpCallback;
import com.quanelin.myframe.bean.parme.TurnTableHistoryParma;
import com.quanelin.myframe.bean.room.WheelInfoBean;
import com.quanelin.myframe.bean.room.WheelSkinResultBean;
import com.quanelin.myframe.bean.wheel.WheelRuleBean;

/**
 * The skin turntable: its prizes and spins left, a spin, its rules.
 */
public interface SkinContract {
    interface View extends BaseMvpCallback {
        void httpCallback(WheelInfoBean wheelInfoBean);

        void httpWheelRuleCallback(WheelRuleBean wheelRuleBean);

        void httpSkinCallback(WheelSkinResultBean wheelSkinResultBean);

        void httpError(String err);
    }

    interface Presenter {
        void getWheelRule(TurnTableHistoryParma turnTableHistoryParma);

        void getWheelSkinInfo();

        void getWheelSkinRotate();
    }
}
