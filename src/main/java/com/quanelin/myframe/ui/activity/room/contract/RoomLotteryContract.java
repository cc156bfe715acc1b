/*
 * Each of the six Presenter calls takes the same LotteryRoomParme type, so one kind of parameter
 * object carries every lottery request. The View has a success callback per call but only two
 * error callbacks, httpError and httpIssueError. An implementer must therefore handle the failures
 * of several calls in one place.
 */
package com.quanelin.myframe.ui.activity.room.contract;

import com.quanelin.myframe.base.BaseMvpCallback;
import com.quanelin.myframe.bean.LotteryDetailBean;
import com.quanelin.myframe.bean.parme.LotteryRoomParme;
import com.quanelin.myframe.bean.room.LotteryBetRecordModel;
import com.quanelin.myframe.bean.room.LotteryIssueModel;
import com.quanelin.myframe.bean.room.LotteryRoomModel;
import com.quanelin.myframe.bean.room.LotteryRuleModel;
import com.quanelin.myframe.bean.room.RoomBalanceModel;

/**
 * Room lottery calls: the lottery with its methods, bets, own bets, the current issue, rules and
 * draw history.
 */
public interface RoomLotteryContract {
    interface View extends BaseMvpCallback {
        void httpCallback(LotteryRoomModel lotteryRoomModel);

        void httpError(String error);

        void httpBetCallback(RoomBalanceModel roomBalanceModel);

        void httpBetRecordCallback(LotteryBetRecordModel lotteryBetRecordModel);

        void httpIssueCallback(LotteryIssueModel lotteryIssueModel);

        void httpIssueError(String error);

        void httpRuleCallback(LotteryRuleModel lotteryRuleModel);

        void httpRecordCallback(LotteryDetailBean lotteryDetailBean);
    }

    interface Presenter {
        void getLottery(LotteryRoomParme parme);

        void bet(LotteryRoomParme parme);

        void betRecord(LotteryRoomParme parme);

        void issue(LotteryRoomParme parme);

        void rule(LotteryRoomParme parme);

        void record(LotteryRoomParme parme);
    }
}
