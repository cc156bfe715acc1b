/*
 * Renders a room entry line in white: the sender's badges, nickname, and an "entered the live
 * room" text.
 */
package com.quanelin.myframe.ui.adapter.room.viewholder;

import android.app.Activity;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.core.content.res.ResourcesCompat;

import com.norratia.hjhsstwo.R;
import com.quanelin.im.model.CustomMsg;

public class MsgProViewerJoinViewHolder extends MsgViewHolder {
    private Activity activity;
    public RelativeLayout ll_chat;

    public MsgProViewerJoinViewHolder(View itemView, Activity activity) {
        super(itemView);
        this.activity = activity;

        ll_chat=(RelativeLayout) findViewById(R.id.ll_chat);
    }

    @Override
    protected void bindCustomMsg(int position, CustomMsg customMsg) {

        // Uses the same bubble choice as the pop holder but for message type 5. Officer 2 wins
        // over guard type 2, and all other senders get the default room background.
        if (this.customMsg.getType() == 5&&customMsg.getSender().getOfficer()==2) {

            if (ll_chat == null) return;
            Drawable drawable = ResourcesCompat.getDrawable(activity.getResources(), R.mipmap.ui_cg_qp, null);
            ll_chat.setBackground(drawable);
        } else if(this.customMsg.getType()== 5&&customMsg.getSender().getGuardType()==2) {
            Drawable drawable = ResourcesCompat.getDrawable(activity.getResources(), R.mipmap.bg_guard_chat_bubble, null);
            ll_chat.setBackground(drawable);
        }else {
            Drawable drawable = ResourcesCompat.getDrawable(activity.getResources(), R.drawable.bg_room_msg, null);
            ll_chat.setBackground(drawable);
        }
        // The background is chosen before the text is built. appendUserInfo then writes the
        // finished text to tv_content.
        int mColor = activity.getResources().getColor(com.allen.library.R.color.white);
        appendUserInfo(customMsg.getSender(), customMsg.getSender().getNick_name(), "   进入了直播间", mColor,this.customMsg.getType());


    }
}
