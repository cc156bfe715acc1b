/*
 * Renders a pop chat message in white: the sender's badges and nickname, then ": " and the message
 * description.
 */
package com.quanelin.myframe.ui.adapter.room.viewholder;

import android.app.Activity;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.core.content.res.ResourcesCompat;

import com.norratia.hjhsstwo.R;
import com.quanelin.im.model.CustomMsg;
import com.quanelin.im.model.CustomMsgPopMsg;

public class MsgPopHolder extends MsgViewHolder {
    private Activity activity;
    public RelativeLayout ll_chat;

    public MsgPopHolder(View itemView, Activity activity) {
        super(itemView);
        this.activity = activity;
        ll_chat=(RelativeLayout) findViewById(R.id.ll_chat);
    }

    @Override
    protected void bindCustomMsg(int position, CustomMsg customMsg) {

        // The cast assumes the adapter only hands this holder messages of the pop type.
        CustomMsgPopMsg msg = (CustomMsgPopMsg) customMsg;
        int mColor = activity.getResources().getColor(com.allen.library.R.color.white);
        // this.customMsg is the same message, set by the base onBindData before this call.
        appendUserInfo(customMsg.getSender(), customMsg.getSender().getNick_name() + ": ", msg.getDesc(), mColor,this.customMsg.getType());
        // An officer value of 2 is checked first, so a type-1 sender with both officer 2 and guard
        // type 2 gets the first bubble, not the guard one.
        if (this.customMsg.getType()== 1&&customMsg.getSender().getOfficer()==2) {

            // Without an ll_chat view in the layout this branch returns before setting a
            // background. The text above has already been set.
            if (ll_chat == null) return;
            Drawable drawable = ResourcesCompat.getDrawable(activity.getResources(), R.mipmap.ui_cg_qp, null);
            ll_chat.setBackground(drawable);
        } else if(this.customMsg.getType()== 1&&customMsg.getSender().getGuardType()==2) {
            Drawable drawable = ResourcesCompat.getDrawable(activity.getResources(), R.mipmap.bg_guard_chat_bubble, null);
            ll_chat.setBackground(drawable);
        }else {
            Drawable drawable = ResourcesCompat.getDrawable(activity.getResources(), R.drawable.bg_room_msg, null);
            ll_chat.setBackground(drawable);
        }
    }
}
