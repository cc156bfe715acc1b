package com.quanelin.myframe.ui.widget.room;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.fanwe.library.view.SDAppView;
import com.norratia.hjhsstwo.R;

/**
 * A one-line banner over the room that shows a text for a while and then hides: the base of the
 * room's notice views (pop messages, gifts, entrances, bulletins).
 */
class RoomBannerView extends SDAppView {
    private final TextView tv_banner;
    private final Runnable hide = new Runnable() {
        @Override
        public void run() {
            tv_banner.setVisibility(View.GONE);
        }
    };

    RoomBannerView(Context context) {
        super(context);
        setContentView(R.layout.view_room_banner);
        tv_banner = findViewById(R.id.tv_banner);
    }

    /**
     * Shows text for durationMs; a newer text replaces the one on show.
     */
    protected void showText(CharSequence text, long durationMs) {
        removeCallbacks(hide);
        tv_banner.setText(text);
        tv_banner.setVisibility(View.VISIBLE);
        postDelayed(hide, durationMs);
    }
}
