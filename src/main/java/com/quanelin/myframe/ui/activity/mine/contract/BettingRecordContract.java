package com.quanelin.myframe.ui.activity.mine.contract;

import com.quanelin.myframe.base.BaseMvpCallback;
import com.quanelin.myframe.bean.GameTypesBean;

/**
 * The game types of the betting records (one tab each).
 */
public interface BettingRecordContract {

    interface View extends BaseMvpCallback {
        void httpGamePlatformCallback(GameTypesBean data);

        void httpGamePlatformError(String throwab);
    }

    interface Presenter {
        void getGamePlatform();
    }
}
