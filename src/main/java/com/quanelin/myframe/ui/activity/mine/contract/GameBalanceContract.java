/*
 * The Presenter has gameBalance, which takes no input, and esc, which takes a GameBalanceParme.
 * The View receives a GameBalanceBean, a plain BaseModel for the recall, and one shared error
 * callback.
 */
package com.quanelin.myframe.ui.activity.mine.contract;

import com.quanelin.myframe.base.BaseMvpCallback;
import com.quanelin.myframe.bean.BaseModel;
import com.quanelin.myframe.bean.GameBalanceBean;
import com.quanelin.myframe.bean.parme.GameBalanceParme;

/**
 * The balances kept on the game platforms and their recall.
 */
public interface GameBalanceContract {

    interface View extends BaseMvpCallback {
        void httpCallback(GameBalanceBean bean);

        void httpError(String msg);

        void httpEscCallback(BaseModel model);
    }

    interface Presenter {
        void gameBalance();

        void esc(GameBalanceParme parme);
    }
}
