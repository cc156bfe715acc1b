package com.quanelin.myframe.ui.fragment.game.contract;

import com.quanelin.myframe.base.BaseMvpCallback;
import com.quanelin.myframe.bean.LotteryBetBean;
import com.quanelin.myframe.bean.LotteryOutInitBean;
import com.quanelin.myframe.bean.LotteryRefreshBean;
import com.quanelin.myframe.bean.parme.LotteryOutBetParme;

/**
 * One method tab of the lottery screen: the same two loads as the screen, plus the bet.
 */
public interface LottertContract {

    interface View extends BaseMvpCallback {
        void httpCallback(LotteryBetBean lotteryBetBean);

        void httpError(String msg);

        void httpOutInitCallback(LotteryOutInitBean lotteryOutInitBean);

        void httpRefreshCallback(LotteryRefreshBean lotteryRefreshBean);
    }

    interface Presenter extends OriginalLotteryContract.Presenter {
        void lotteryBet(LotteryOutBetParme lotteryOutBetParme);
    }
}
