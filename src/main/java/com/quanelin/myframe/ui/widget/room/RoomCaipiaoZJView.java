package com.quanelin.myframe.ui.widget.room;

import android.content.Context;

import com.quanelin.im.model.CaipiaoBulletin;

/**
 * The lottery win bulletin (IM type 103), shown for 5 s.
 */
public class RoomCaipiaoZJView extends RoomBannerView {

    public RoomCaipiaoZJView(Context context) {
        super(context);
    }

    public void playMsgZj(CaipiaoBulletin msg) {
        CaipiaoBulletin.DataBean data = msg.getData();
        showText("恭喜 " + data.getNickName() + " 在" + data.getLotteryName() + "中奖 " + data.getPrize() + "元", 5000);
    }
}
