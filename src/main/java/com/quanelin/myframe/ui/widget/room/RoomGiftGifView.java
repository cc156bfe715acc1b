package com.quanelin.myframe.ui.widget.room;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import com.fanwe.library.view.SDAppView;
import com.norratia.hjhsstwo.R;
import com.quanelin.im.model.CustomMsgGift;
import com.quanelin.myframe.utils.GlideUtils;

/**
 * Shows the picture of a gift sent in the room (IM type 1) large for 3 s.
 */
public class RoomGiftGifView extends SDAppView {
    private final ImageView iv_gift_gif;
    private final Runnable hide = new Runnable() {
        @Override
        public void run() {
            iv_gift_gif.setVisibility(View.GONE);
        }
    };

    public RoomGiftGifView(Context context) {
        super(context);
        setContentView(R.layout.view_room_gift_gif);
        iv_gift_gif = findViewById(R.id.iv_gift_gif);
    }

    public void addMsgGift(CustomMsgGift msg) {
        removeCallbacks(hide);
        GlideUtils.loadImage(getContext(), msg.getIcon(), iv_gift_gif, 0, null);
        iv_gift_gif.setVisibility(View.VISIBLE);
        postDelayed(hide, 3000);
    }
}
