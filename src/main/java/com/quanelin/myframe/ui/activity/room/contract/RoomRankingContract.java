/*
 * Three ranking requests share one reply path: whichever of consumption, contribution or rprofit
 * was called, the RoomRankingModel comes back through the single httpCallback, so the view must
 * keep track of which list it asked for.
 */
package com.quanelin.myframe.ui.activity.room.contract;

import com.quanelin.myframe.base.BaseMvpCallback;
import com.quanelin.myframe.bean.parme.RoomRankingParme;
import com.quanelin.myframe.bean.room.RoomRankingModel;

/**
 * The room rankings: hosts (consumption), spenders (contribution) and winners (rprofit).
 */
public interface RoomRankingContract {
    interface View extends BaseMvpCallback {
        void httpCallback(RoomRankingModel roomRankingModel);

        void httpError(String msg);
    }

    interface Presenter {
        void consumption(RoomRankingParme parme);

        void contribution(RoomRankingParme parme);

        void rprofit(RoomRankingParme parme);
    }
}
