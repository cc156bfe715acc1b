/*
 * Pairs the lottery screen with its presenter; both loads take the same LotteryOutParme.
 */
package com.quanelin.myframe.ui.fragment.game.contract;

import com.quanelin.myframe.base.BaseMvpCallback;
import com.quanelin.myframe.bean.LotteryOutInitBean;
import com.quanelin.myframe.bean.LotteryRefreshBean;
import com.quanelin.myframe.bean.parme.LotteryOutParme;

/**
 * The lottery screen: the lottery with its methods (lotteryOutInit) and its current issue
 * (lotteryRefresh).
 */
public interface OriginalLotteryContract {

    /**
     * Both loads share one httpError, so the view cannot tell from this callback which of the two
     * failed.
     */
    interface View extends BaseMvpCallback {
        void httpError(String error);

        void httpCallback(LotteryOutInitBean bean);

        void httpRefreshCallback(LotteryRefreshBean bean);
    }

    interface Presenter {
        void lotteryOutInit(LotteryOutParme lotteryOutParme);

        void lotteryRefresh(LotteryOutParme lotteryOutParme);
    }
}
