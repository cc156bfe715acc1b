package com.quanelin.myframe.ui.widget.room;

import android.content.Context;

import com.quanelin.im.model.CustomMsgGift;

/**
 * Shows who sent which gift (IM type 1) for 3 s.
 */
public class RoomGiftPlayView extends RoomBannerView {

    public RoomGiftPlayView(Context context) {
        super(context);
    }

    public void addMsg(CustomMsgGift msg) {
        showText(msg.getSender().getNick_name() + " 送出 " + msg.getDesc() + " x" + msg.getNum(), 3000);
    }
}
