/*
 * Pairs the draw-history view with its presenter: record takes a LotteryRoomParme, the same
 * parameter type as the rules call, and answers with a LotteryDetailBean or an error message.
 */
package com.quanelin.myframe.ui.fragment.game.contract;

import com.quanelin.myframe.base.BaseMvpCallback;
import com.quanelin.myframe.bean.LotteryDetailBean;
import com.quanelin.myframe.bean.parme.LotteryRoomParme;

/**
 * The draw-history tab of the lottery details.
 */
public interface OpenLotteryDetailContract {

    interface View extends BaseMvpCallback {
        void httpRecordCallback(LotteryDetailBean lotteryDetailBean);

        void httpError(String msg);
    }

    interface Presenter {
        void record(LotteryRoomParme parme);
    }
}
