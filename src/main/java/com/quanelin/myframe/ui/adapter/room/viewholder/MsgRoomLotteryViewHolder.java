/*
 * Shows a lottery notice in yellow and picks which action view to show from the message text and
 * the sender. A "win" text shows the reward image when the current user is the winner, and the win
 * button otherwise. A "bet" text shows the bet button unless the bettor is the current user or the
 * data id is 2001. No sender badges or nickname are added, only the content.
 */
package com.quanelin.myframe.ui.adapter.room.viewholder;

import android.app.Activity;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.fanwe.library.utils.SDResourcesUtil;
import com.norratia.hjhsstwo.R;
import com.quanelin.im.model.CustomMsg;
import com.quanelin.im.model.CustomMsgCaipiao;
import com.quanelin.myframe.bean.Person;

/**
 * 彩票信息
 */
public class MsgRoomLotteryViewHolder extends MsgViewHolder {
    private Person mPerson;
/**
 * Keeps the item view so the action views can be looked up at bind time.
 */
View view = null;
    private Activity activity;

    public MsgRoomLotteryViewHolder(View itemView, Activity activity, Person mPerson) {
        super(itemView);
        this.view = itemView;
        this.activity = activity;
        this.mPerson = mPerson;
    }

    @Override
    protected void bindCustomMsg(int position, CustomMsg customMsg) {

        // The cast assumes this holder only receives lottery messages.
        CustomMsgCaipiao msg = (CustomMsgCaipiao) customMsg;

        CustomMsgCaipiao.DataBean dataCase = msg.getData();
        String content = dataCase.getMsg();

        TextView zjBtn = view.findViewById(R.id.zj_btn);
        ImageView xiazhuBtn=view.findViewById(R.id.xiazhu_btn);
        ImageView rewardIv=view.findViewById(R.id.iv_reward);
        // Each branch sets all three action views explicitly because the holder is recycled across
        // different lottery messages.
        if (content.contains("中奖")) {
            // Compares by equals with the current person's id first. A null current id would throw
            // here.
            if (mPerson.getId().equals(dataCase.getUserId())) {// 自己中奖
                rewardIv.setVisibility(View.VISIBLE);
                zjBtn.setVisibility(View.GONE);
                xiazhuBtn.setVisibility(View.GONE);
                // For the user's own win, the server text is replaced by a local congratulation
                // prompt.
                content="恭喜您中奖啦，可打赏主播博得更多青睐哦~";
            }else {
                zjBtn.setVisibility(View.VISIBLE);
                xiazhuBtn.setVisibility(View.GONE);
                rewardIv.setVisibility(View.GONE);
            }

        } else if (content.contains("下注")) {
            // 自己下注或 id 为 2001 时不显示下注按钮
            if (mPerson.getId().equals(dataCase.getUserId()) || dataCase.getId()==2001) {

                zjBtn.setVisibility(View.GONE);
                xiazhuBtn.setVisibility(View.GONE);
                rewardIv.setVisibility(View.GONE);
            } else {

                zjBtn.setVisibility(View.GONE);
                xiazhuBtn.setVisibility(View.VISIBLE);
                rewardIv.setVisibility(View.GONE);
            }

        } else {
            zjBtn.setVisibility(View.GONE);
            rewardIv.setVisibility(View.GONE);
            xiazhuBtn.setVisibility(View.GONE);
        }
        int msgColor = SDResourcesUtil.getColor(R.color.room_msg_color_yellow);
        ForegroundColorSpan msgColorSpan = new ForegroundColorSpan(msgColor);
        // sb has already been cleared by onBindData, so the spannable holds only this content.
        sb.append(content, msgColorSpan, 0);
        tv_content.setText(sb);
    }
}
