package com.quanelin.myframe.ui.fragment.game.contract;

import com.quanelin.myframe.base.BaseMvpCallback;
import com.quanelin.myframe.bean.LotteryBetRecordBean;
import com.quanelin.myframe.bean.parme.LotteryOutParme;

/**
 * The user's bets on one lottery, a page at a time.
 */
public interface MyBetContract {

    interface View extends BaseMvpCallback {
        void httpCallback(LotteryBetRecordBean lotteryBetRecordBean);

        void httpError(String msg);
    }

    interface Presenter {
        void lotteryBetRecord(LotteryOutParme lotteryOutParme);
    }
}
