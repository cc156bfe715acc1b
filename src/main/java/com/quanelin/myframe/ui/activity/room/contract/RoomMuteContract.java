/*
 * Pairs each mute-list request with its reply: addblack answers through httpCallAddblackback,
 * cancelblack through httpCallCancelblackback, and pageBlack through httpCallback with a
 * MuteModel. A failure of any of the three reaches the one httpError.
 */
package com.quanelin.myframe.ui.activity.room.contract;

import com.quanelin.myframe.base.BaseMvpCallback;
import com.quanelin.myframe.bean.BaseModel;
import com.quanelin.myframe.bean.parme.RoomMuteParme;
import com.quanelin.myframe.bean.room.MuteModel;

/**
 * A room's mute list: mute a user, lift a mute, list the muted.
 */
public interface RoomMuteContract {
    interface View extends BaseMvpCallback {
        void httpCallAddblackback(BaseModel baseModel);

        void httpCallCancelblackback(BaseModel baseModel);

        void httpCallback(MuteModel muteModel);

        void httpError(String msg);
    }

    interface Presenter {
        void addblack(RoomMuteParme parme);

        void cancelblack(RoomMuteParme parme);

        void pageBlack(RoomMuteParme parme);
    }
}
