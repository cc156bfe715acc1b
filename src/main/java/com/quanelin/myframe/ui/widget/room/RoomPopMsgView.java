package com.quanelin.myframe.ui.widget.room;

import android.content.Context;

import com.quanelin.im.model.CustomMsgPopMsg;

/**
 * Shows a paid pop message (IM type 2) over the room for 5 s.
 */
public class RoomPopMsgView extends RoomBannerView {

    public RoomPopMsgView(Context context) {
        super(context);
    }

    public void onMsgPopMsg(CustomMsgPopMsg msg) {
        showText(msg.getSender().getNick_name() + "：" + msg.getDesc(), 5000);
    }
}
