/*
 * Pairs the rules view with its presenter: rule takes a LotteryRoomParme and the answer comes back
 * as a LotteryRuleModel or an error message.
 */
package com.quanelin.myframe.ui.fragment.game.contract;

import com.quanelin.myframe.base.BaseMvpCallback;
import com.quanelin.myframe.bean.parme.LotteryRoomParme;
import com.quanelin.myframe.bean.room.LotteryRuleModel;

/**
 * The rules tab of the lottery details.
 */
public interface HowToPayContract {

    interface View extends BaseMvpCallback {
        void httpRuleCallback(LotteryRuleModel lotteryRuleModel);

        void httpError(String msg);
    }

    interface Presenter {
        void rule(LotteryRoomParme parme);
    }
}
