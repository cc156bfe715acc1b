package com.quanelin.myframe.ui.widget.room;

import android.content.Context;

import com.quanelin.im.model.CustomWheelData;

/**
 * The lucky-pool and wheel win bulletin (IM types 200 and 204), shown for 5 s.
 */
public class RoomWheelCardBulletinView extends RoomBannerView {

    public RoomWheelCardBulletinView(Context context) {
        super(context);
    }

    public void playMsgZj(CustomWheelData msg) {
        showText(msg.getData().getMsg(), 5000);
    }
}
