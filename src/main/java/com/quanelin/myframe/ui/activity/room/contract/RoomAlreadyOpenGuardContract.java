/*
 * getContribution takes a RoomGuardRankParme; the View gets a RoomGuardAlreadyOpenModel through
 * httpCallback or a message through httpError.
 */
package com.quanelin.myframe.ui.activity.room.contract;

import com.quanelin.myframe.base.BaseMvpCallback;
import com.quanelin.myframe.bean.parme.RoomGuardRankParme;
import com.quanelin.myframe.bean.room.RoomGuardAlreadyOpenModel;

/**
 * The guards of a room with their contributions.
 */
public interface RoomAlreadyOpenGuardContract {
    interface View extends BaseMvpCallback {
        void httpCallback(RoomGuardAlreadyOpenModel model);

        void httpError(String msg);
    }

    interface Presenter {
        void getContribution(RoomGuardRankParme parme);
    }
}
