package com.quanelin.myframe.ui.activity.room;

import android.view.View;

// Forwards clicks, together with the text, to a WeChat card handler of RoomMainActivity.
public final class WechatCardOnClickListener3 implements View.OnClickListener {
   public final RoomMainActivity activity;
   public final String text;

   public WechatCardOnClickListener3(RoomMainActivity activity, String text) {
      this.activity = activity;
      this.text = text;
   }

   @Override
   public final void onClick(View view) {
      // The text is captured when the listener is created, not read at click time.
      this.activity._lambda$showWechatCardView$3$RoomMainActivity(this.text, view);
   }
}
