package com.quanelin.myframe.ui.activity.room.contract;

import com.quanelin.myframe.base.BaseMvpCallback;
import com.quanelin.myframe.bean.BaseModel;
import com.quanelin.myframe.bean.parme.RoomSendMsgParme;
import com.quanelin.myframe.bean.room.RoomBalanceModel;

/**
 * Sending a chat line (group_msg) or a paid pop message (popMsg) in a room.
 */
public interface RoomSendMsgContract {
    interface View extends BaseMvpCallback {
        void httpCallback(BaseModel baseModel);

        void httpCallRoomPopMsgback(RoomBalanceModel roomBalanceModel);

        void httpError(String msg);
    }

    interface Presenter {
        void group_msg(RoomSendMsgParme parme);

        void popMsg(RoomSendMsgParme parme);
    }
}
