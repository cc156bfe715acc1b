/*
 * Describes the bet-record screen. Its view has a success and an error callback for each of two
 * reply types, and its presenter has two requests, each taking its own parameter object.
 */
package com.quanelin.myframe.ui.fragment.mine.contract;

import com.quanelin.myframe.base.BaseMvpCallback;
import com.quanelin.myframe.bean.BettingRecordBean;
import com.quanelin.myframe.bean.GameListBean1;
import com.quanelin.myframe.bean.parme.BettingRecordParme;
import com.quanelin.myframe.bean.parme.GameIdParme;

/**
 * The bets of one game type and the games of that type (filter).
 */
public interface BettingGameContract {

    interface View extends BaseMvpCallback {
        /**
         * Receives a page of bet records wrapped in BettingRecordBean.
         */
        void httpCallback(BettingRecordBean bean);

        void httpError(String msg);

        /**
         * Receives the game list in GameListBean1.
         */
        void httpTradeTypeCallback(GameListBean1 bean);

        void httpTradeTypeError(String msg);
    }

    interface Presenter {
        void getGameDataList(BettingRecordParme parme);

        /**
         * Takes a GameIdParme, unlike getGameDataList, which takes the record query.
         */
        void getTradeType(GameIdParme parme);
    }
}
