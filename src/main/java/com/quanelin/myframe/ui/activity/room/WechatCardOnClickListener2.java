/*
 * Keeps the activity it was built with and, on every click, calls that activity's
 * _lambda$showWechatCardView$2$RoomMainActivity with the clicked view.
 */
package com.quanelin.myframe.ui.activity.room;

import android.view.View;

// Forwards clicks to a WeChat card handler of RoomMainActivity.
public final class WechatCardOnClickListener2 implements View.OnClickListener {
   public final RoomMainActivity activity;

   public WechatCardOnClickListener2(RoomMainActivity activity) {
      this.activity = activity;
   }

   @Override
   public final void onClick(View view) {
      this.activity._lambda$showWechatCardView$2$RoomMainActivity(view);
   }
}
