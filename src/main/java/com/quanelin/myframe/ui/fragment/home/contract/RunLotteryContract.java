package com.quanelin.myframe.ui.fragment.home.contract;

import com.quanelin.myframe.base.BaseMvpCallback;
import com.quanelin.myframe.bean.AllLotteryBean;
import com.quanelin.myframe.bean.LotteryDetailBean;
import com.quanelin.myframe.bean.parme.LotteryRoomParme;

/**
 * The draw-results tab: the latest draw of every lottery, and the draw history of one.
 */
public interface RunLotteryContract {
    interface View extends BaseMvpCallback {
        void httpCallback(AllLotteryBean allLotteryBean);

        void httpRecordCallback(LotteryDetailBean lotteryDetailBean);

        void httpError(String msg);
    }

    interface Presenter {
        void getAllLottery();

        void record(LotteryRoomParme parme);
    }
}
