/*
 * buyGuardConfig takes a RoomGuardBuyParme; the View gets an OpenGuardsBean on success and a
 * message in httpGuardBuyError, its only error callback.
 */
package com.quanelin.myframe.ui.activity.room.contract;

import com.quanelin.myframe.base.BaseMvpCallback;
import com.quanelin.myframe.bean.OpenGuardsBean;
import com.quanelin.myframe.bean.parme.RoomGuardBuyParme;

/**
 * Buying or renewing a guard of the room's host.
 */
public interface RoomGuardBuyContract {
    interface View extends BaseMvpCallback {
        void httpCallback(OpenGuardsBean openGuardsBean);

        void httpGuardBuyError(String error);
    }

    interface Presenter {
        void buyGuardConfig(RoomGuardBuyParme parme);
    }
}
