/*
 * Pairs a category view with its presenter; both requests take the same GameIdParme.
 */
package com.quanelin.myframe.ui.fragment.game.contract;

import com.quanelin.myframe.base.BaseMvpCallback;
import com.quanelin.myframe.bean.GameJoinBean;
import com.quanelin.myframe.bean.GameListBean;
import com.quanelin.myframe.bean.parme.GameIdParme;

/**
 * One category of the lobby: its games, and joining one of them.
 */
public interface GameFollowContract {

    interface View extends BaseMvpCallback {
        void httpCallback(GameListBean model);

        void httpError(String errorMsg);

        /**
         * Join results have their own success and error methods, separate from the list's, so the
         * view can tell the two requests apart.
         */
        void httpJoinGameCallback(GameJoinBean model);

        void httpJoinGameError(String errorMsg);
    }

    interface Presenter {
        void getGameList(GameIdParme parme);

        void joinGame(GameIdParme parme);
    }
}
