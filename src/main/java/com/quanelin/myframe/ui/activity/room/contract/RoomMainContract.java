/*
 * Declares the live room's MVP pair. Next to a general httpError, the View has separate error
 * callbacks for the async room info, the host card, joining a game, reports, sports and game data.
 * Two callbacks share FollowInfo, so which method is called tells a follow result from a host
 * lookup.
 */
package com.quanelin.myframe.ui.activity.room.contract;

import com.quanelin.myframe.base.BaseMvpCallback;
import com.quanelin.myframe.bean.BaseModel;
import com.quanelin.myframe.bean.GameComBean;
import com.quanelin.myframe.bean.GameJoinBean;
import com.quanelin.myframe.bean.GameListBean;
import com.quanelin.myframe.bean.GetHostCarteBean;
import com.quanelin.myframe.bean.parme.AccusationParme;
import com.quanelin.myframe.bean.parme.FollowParme;
import com.quanelin.myframe.bean.parme.GameIdParme;
import com.quanelin.myframe.bean.parme.GetHostCarteParme;
import com.quanelin.myframe.bean.parme.RoomInfoParme;
import com.quanelin.myframe.bean.room.FollowInfo;
import com.quanelin.myframe.bean.room.LotteryModel;
import com.quanelin.myframe.bean.room.RoomClassFyModel;
import com.quanelin.myframe.bean.room.RoomInfo;
import com.quanelin.myframe.bean.room.RoomPayFeeModel;

/**
 * The live room's calls (room info, categories, follow, report, host card, pay-to-watch, room
 * lotteries, the sports game) and their results. The room screen, the live tab and the room
 * ranking implement the View.
 */
public interface RoomMainContract {
    /**
     * Implementers must supply every callback, even those for requests they never make, since none
     * has a default body.
     */
    interface View extends BaseMvpCallback {
        /**
         * Room info of user_video_async.
         */
        void httpCallback(RoomInfo roomInfo);

        /**
         * Room info of simple (switch to another room).
         */
        void httpCallbackSimple(RoomInfo roomInfo);

        /**
         * Kept apart from httpError, so a failed async room load can be told apart from other
         * failures.
         */
        void httpUser_video_asyncError(String msg);

        void httpError(String msg);

        void httpCallbackRoomClassFyList(RoomClassFyModel roomClassFyModel);

        void httpCallbackLotteryList(LotteryModel lotteryModel);

        void httpCallbackRoomPay(RoomPayFeeModel roomPayFeeModel);

        /**
         * Result of follow.
         */
        void httpCallbackFollow(FollowInfo followInfo);

        /**
         * Result of hostInfo.
         */
        void httpHostInfo(FollowInfo followInfo);

        void httpHostCarteCallback(GetHostCarteBean getHostCarteBean);

        void httpHostCarteError(String msg);

        void httpJoinGameCallback(GameJoinBean gameJoinBean);

        void httpJoinGameError(String msg);

        void httpAccusationCallback(BaseModel baseModel);

        void httpAccusationCallbackError(String msg);

        void httpCallbacksports(GameListBean gameListBean);

        void httpErrorsports(String msg);

        void httpCallbackgame(GameComBean gameComBean);

        void httpErrorgame(String msg);
    }

    /**
     * user_video_async, simple and payFee take a RoomInfoParme; joinGame and getGameList take a
     * GameIdParme; getGameCommData, classfy and lotteryList take no input.
     */
    interface Presenter {
        void getGameCommData();

        void joinGame(GameIdParme parme);

        void classfy();

        void getGameList(GameIdParme parme);

        void getHostCarte(GetHostCarteParme parme);

        void hostInfo(FollowParme parme);

        void follow(FollowParme parme);

        void Accusation(AccusationParme parme);

        void user_video_async(RoomInfoParme parme);

        void simple(RoomInfoParme parme);

        void payFee(RoomInfoParme parme);

        void lotteryList();
    }
}
