/*
 * Declares the view and presenter sides for loading the game categories, given the calling
 * activity.
 */
package com.quanelin.myframe.ui.fragment.game.contract;

import android.app.Activity;

import com.quanelin.myframe.base.BaseMvpCallback;
import com.quanelin.myframe.bean.GameComBean;

/**
 * The game lobby loads its game categories.
 */
public interface GameContract {

    interface View extends BaseMvpCallback {
        /**
         * httpCallback gets the categories, and httpError gets the message text.
         */
        void httpCallback(GameComBean model);

        void httpError(String errorMsg);
    }

    interface Presenter {
        void getGameCommData(Activity activity);
    }
}
