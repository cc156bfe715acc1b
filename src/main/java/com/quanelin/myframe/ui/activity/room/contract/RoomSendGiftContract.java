/*
 * Maps each gift-panel request to its own reply: listProp to httpCallback, mountList to
 * httpCallMountListback, updateUseMount to httpCallbackUpdateMount, receiveMount to
 * httpCallbackReceiveMount, buyMount to httpCallbackBugMount and pop_prop to httpCallbackSend.
 * Buying and sending both return a RoomBalanceModel, and all six requests report failures through
 * the one httpError.
 */
package com.quanelin.myframe.ui.activity.room.contract;

import com.quanelin.myframe.base.BaseMvpCallback;
import com.quanelin.myframe.bean.BaseModel;
import com.quanelin.myframe.bean.parme.RoomGiftParme;
import com.quanelin.myframe.bean.parme.RoomSendGiftParme;
import com.quanelin.myframe.bean.room.RoomBalanceModel;
import com.quanelin.myframe.bean.room.RoomGiftInfo;

/**
 * The gift panel: item lists, sending a gift, and buying, claiming or using a mount.
 */
public interface RoomSendGiftContract {
    interface View extends BaseMvpCallback {
        void httpCallback(RoomGiftInfo info);

        void httpCallMountListback(RoomGiftInfo info);

        void httpCallbackUpdateMount(BaseModel info);

        void httpCallbackReceiveMount(BaseModel info);

        void httpCallbackBugMount(RoomBalanceModel info);

        void httpCallbackSend(RoomBalanceModel info);

        void httpError(String msg);
    }

    interface Presenter {
        void listProp(RoomGiftParme parme);

        void mountList();

        void buyMount(RoomGiftParme parme);

        void receiveMount(RoomGiftParme parme);

        void updateUseMount(RoomGiftParme parme);

        void pop_prop(RoomSendGiftParme parme);
    }
}
