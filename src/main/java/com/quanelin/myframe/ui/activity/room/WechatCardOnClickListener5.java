package com.quanelin.myframe.ui.activity.room;

import android.view.View;

import com.quanelin.im.model.CustomMsg;

// Forwards clicks, together with the message, to a WeChat card handler of RoomMainActivity.
public final class WechatCardOnClickListener5 implements View.OnClickListener {
   public final RoomMainActivity activity;
   public final CustomMsg message;

   public WechatCardOnClickListener5(RoomMainActivity activity, CustomMsg message) {
      this.activity = activity;
      this.message = message;
   }

   @Override
   public final void onClick(View view) {
      // The message is fixed at construction, so each card needs its own listener instance.
      this.activity._lambda$showWechatCardView$5$RoomMainActivity(this.message, view);
   }
}
