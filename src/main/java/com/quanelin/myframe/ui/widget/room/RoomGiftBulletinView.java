package com.quanelin.myframe.ui.widget.room;

import android.content.Context;

import com.quanelin.im.model.GiftBulletin;

/**
 * The big-gift bulletin (IM type 104), shown for 5 s.
 */
public class RoomGiftBulletinView extends RoomBannerView {

    public RoomGiftBulletinView(Context context) {
        super(context);
    }

    public void playMsgZj(GiftBulletin msg) {
        GiftBulletin.DataBean data = msg.getData();
        showText(data.getNickName() + " 送给 " + data.getHostName() + " " + data.getGiftName() + " x" + data.getNum(), 5000);
    }
}
