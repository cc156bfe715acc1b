package com.quanelin.myframe.ui.widget.room;

import android.content.Context;
import android.text.TextUtils;

import com.quanelin.im.model.CustomMsgViewerJoin;
import com.quanelin.im.model.UserModel;

/**
 * Announces a viewer who enters with a mount (IM type 107 whose sender has a noble car) for 3 s.
 */
public class RoomCarsSVGAPlayView extends RoomBannerView {

    public RoomCarsSVGAPlayView(Context context) {
        super(context);
    }

    public void onMsgViewerJoin(CustomMsgViewerJoin msg) {
        UserModel sender = msg.getSender();
        if (sender == null || TextUtils.isEmpty(sender.getNoble_car_name())) {
            return;
        }
        showText(sender.getNick_name() + " 驾驶 " + sender.getNoble_car_name() + " 进入直播间", 3000);
    }
}
