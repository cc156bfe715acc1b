/*
 * Builds one chat-row view for a live-room message. `initiate` stores the context, the message and
 * the current user, then picks a layout by the message's numeric type. It binds that layout
 * through `initClass` and calls the matching private filler. Each filler writes into the span
 * builder `sb` inherited from `MsgViewHolder` and sets the result on `tv_content`. Text and gift
 * rows also pick a bubble background from the sender's officer and guard levels. `sb` is not reset
 * between calls, so text from every message rendered by one instance accumulates in it.
 */
package com.quanelin.myframe.ui.widget.room.message;

import android.content.Context;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.res.ResourcesCompat;

import com.fanwe.library.utils.SDResourcesUtil;
import com.norratia.hjhsstwo.R;
import com.sd.lib.span.utils.FSpanUtil;
import com.quanelin.im.model.CustomMsg;
import com.quanelin.im.model.CustomMsgCaipiao;
import com.quanelin.im.model.CustomMsgFollow;
import com.quanelin.im.model.CustomMsgGift;
import com.quanelin.myframe.bean.Person;
import com.quanelin.myframe.ui.widget.room.span.NetImageSpan;

public class MessageLayoutInflater extends MsgViewHolder {

    /**
     * Current viewer; the lottery filler compares its id with the message's user id to choose
     * which button to show.
     */
    Person mPerson;
    /**
     * These two fields shadow the same-named fields of `MsgViewHolder`; `initiate` sets these and
     * `initClass` sets the inherited ones, both to the same values.
     */
    Context context;
    CustomMsg customMsg;

    /**
     * Renders a gift row: bubble background, then the user badges and nickname, the gift
     * description in gift yellow, and the gift icon as a trailing image span labelled "gift". The
     * cast assumes type 1 messages are `CustomMsgGift` instances.
     */
    private void MsgGiftViewerViewHolder() {
        final View viewGroup = getView(R.id.ll_View);
        CustomMsgGift customMsgGift = (CustomMsgGift) customMsg;
        // Officer level 2 is checked before guard level 2. A sender with both gets the officer
        // bubble, a sender with guard 2 and officer 1 gets the guard bubble, and anyone else gets
        // the default background.
        if (customMsg.getType() == 1 && customMsg.getSender().getOfficer() == 2) {
            if (viewGroup == null) {
                return;
            }
            viewGroup.setBackground(ResourcesCompat.getDrawable(context.getResources(), R.mipmap.ui_cg_qp, null));
        } else if (customMsg.getType() == 1 && customMsg.getSender().getGuardType() == 2) {
            viewGroup.setBackground(ResourcesCompat.getDrawable(context.getResources(), R.mipmap.bg_guard_chat_bubble, null));
        } else {
            viewGroup.setBackground(ResourcesCompat.getDrawable(context.getResources(), R.drawable.bg_room_msg, null));
        }
        appendUserInfo(
                customMsg.getSender(),
                customMsg.getSender().getNick_name() + ":  ",
                customMsgGift.getDesc(),
                context.getResources().getColor(R.color.room_msg_color_yellow_gift),
                customMsg.getType()
        );
        // The icon span is appended after `appendUserInfo` has already set the text, so `setText`
        // runs again below to include it.
        NetImageSpan giftIconSpan = new NetImageSpan(tv_content);
        giftIconSpan.setUrl(customMsgGift.getIcon());
        FSpanUtil.appendSpan(sb, "gift", giftIconSpan);
        tv_content.setText(sb);
    }

    /**
     * Renders a viewer-join row: background, then badges, the plain nickname (type 107 makes
     * `appendUserNickname` use `getNick_name`) and a white suffix.
     */
    private void MsgProViewerJoinViewHolder() {

        final View viewGroup = getView(R.id.ll_View);
        if (customMsg.getType() == 5 && customMsg.getSender().getOfficer() == 2) {
            if (viewGroup == null) {
                return;
            }
            viewGroup.setBackground(ResourcesCompat.getDrawable(context.getResources(), R.mipmap.ui_cg_qp, null));
        } else if (customMsg.getType() == 5 && customMsg.getSender().getGuardType() == 2) {
            viewGroup.setBackground(ResourcesCompat.getDrawable(context.getResources(), R.mipmap.bg_guard_chat_bubble, null));
        } else {
            viewGroup.setBackground(ResourcesCompat.getDrawable(context.getResources(), R.drawable.bg_room_msg, null));
        }
        appendUserInfo(customMsg.getSender(),
                customMsg.getSender().getNick_name(),
                "   进入了直播间",
                context.getResources().getColor(com.allen.library.R.color.white),
                customMsg.getType());
    }

    /**
     * Renders a lottery row without badges or nickname: it shows at most one of three buttons and
     * appends the message text in yellow.
     */
    private void MsgRoomLotteryViewHolder() {
        CustomMsgCaipiao customMsgCaipiao = (CustomMsgCaipiao) customMsg;
        CustomMsgCaipiao.DataBean dataBean = customMsgCaipiao.getData();
        String show = dataBean.getMsg();
        TextView zjBtn = view.findViewById(R.id.zj_btn);
        ImageView xiazhuBtn = view.findViewById(R.id.xiazhu_btn);
        ImageView rewardButton = view.findViewById(R.id.iv_reward);
        // A message containing the word for "won a prize": the winner sees the reward button and a
        // replacement text inviting them to tip the host; everyone else sees the winning button.
        if (show.contains("中奖")) {
            if (mPerson.getId().equals(dataBean.getUserId())) {
                rewardButton.setVisibility(View.VISIBLE);
                zjBtn.setVisibility(View.GONE);
                xiazhuBtn.setVisibility(View.GONE);
                show = "恭喜您中奖啦，可打赏主播博得更多青睐哦~";
            } else {
                zjBtn.setVisibility(View.VISIBLE);
                xiazhuBtn.setVisibility(View.GONE);
                rewardButton.setVisibility(View.GONE);
            }
        } else if (show.contains("下注")) {
            if (mPerson.getId().equals(dataBean.getUserId()) || dataBean.getId() == 2001) {
                zjBtn.setVisibility(View.GONE);
                xiazhuBtn.setVisibility(View.GONE);
                rewardButton.setVisibility(View.GONE);
            } else {
                zjBtn.setVisibility(View.GONE);
                xiazhuBtn.setVisibility(View.VISIBLE);
                rewardButton.setVisibility(View.GONE);
            }

        } else {
            // Any other lottery text hides all three buttons.
            zjBtn.setVisibility(View.GONE);
            rewardButton.setVisibility(View.GONE);
            xiazhuBtn.setVisibility(View.GONE);
        }
        // `show` may have been replaced in the winner branch above, so the viewer sees the
        // congratulation text rather than the server text.
        int color = SDResourcesUtil.getColor(R.color.room_msg_color_yellow);
        ForegroundColorSpan foregroundColorSpan = new ForegroundColorSpan(color);
        sb.append(show, foregroundColorSpan, 0);
        tv_content.setText(sb);
    }

    /**
     * Renders a system or room notice as indented text in the system message color.
     */
    private void MsgRoomSystemViewHolder() {
        String message;
        // Null or empty text falls back to the follow description; the cast assumes such messages
        // are `CustomMsgFollow` instances.
        if (TextUtils.isEmpty(customMsg.getText())) {
            CustomMsgFollow customMsgFollow = (CustomMsgFollow) customMsg;
            message = "          " + customMsgFollow.getDesc();
        } else {
            message = "          " + customMsg.getText();
        }
        int color = SDResourcesUtil.getColor(R.color.room_system_msg_color);
        ForegroundColorSpan foregroundColorSpan = new ForegroundColorSpan(color);
        sb.append(message, foregroundColorSpan, 0);
        tv_content.setText(sb);
    }

    /**
     * Renders a plain chat row. Badges, the nickname and white message text are appended first,
     * then the bubble is chosen by the same officer-before-guard rule as gift rows.
     */
    private void MsgTextViewHolder() {
        final View viewGroup = getView(R.id.ll_View);
        String text = customMsg.getText();
        appendUserInfo(customMsg.getSender(),
                customMsg.getSender().getNick_name() + ": ",
                text,
                context.getResources().getColor(com.allen.library.R.color.white),
                customMsg.getType());
        if (customMsg.getType() == 0 && customMsg.getSender().getOfficer() == 2) {
            if (viewGroup == null) {
                return;
            }
            viewGroup.setBackground(ResourcesCompat.getDrawable(context.getResources(), R.mipmap.ui_cg_qp, null));

        } else if (customMsg.getType() == 0 && customMsg.getSender().getGuardType() == 2) {
            viewGroup.setBackground(ResourcesCompat.getDrawable(context.getResources(), R.mipmap.bg_guard_chat_bubble, null));
        } else {
            viewGroup.setBackground(ResourcesCompat.getDrawable(context.getResources(), R.drawable.bg_room_msg, null));
        }
    }

    /**
     * Returns the inflated row for the message type. Types 0, 1, 101 and 107 use the text layout,
     * and types 14 and 108 use the system layout. `initClass` must run before each filler because
     * the fillers read `view` and `tv_content`, which it sets. Type 2 only inflates the layout,
     * and any unlisted type returns null.
     */
    public View initiate(Context context, CustomMsg customMsg, LayoutInflater layoutInflater, Person person) {
        View convertView = null;
        this.context = context;
        this.customMsg = customMsg;
        this.mPerson = person;
        switch (customMsg.getType()) {
            case 2: // MSG_POP_MSG
                Log.d("ViewType", "MSG_POP_MSG");
                // Inflating with a null parent means the layout's root layout parameters are not
                // applied until the caller attaches the view.
                convertView = layoutInflater.inflate(R.layout.item_room_msg_text, null);
                break;
            case 0: // MSG_TEXT
                Log.d("ViewType", "MSG_TEXT");
                convertView = layoutInflater.inflate(R.layout.item_room_msg_text, null);

                initClass(convertView, customMsg, context);
                MsgTextViewHolder();

                break;
            case 1: // MSG_GIFT
                Log.d("ViewType", "MSG_GIFT");
                convertView = layoutInflater.inflate(R.layout.item_room_msg_text, null);
                initClass(convertView, customMsg, context);
                MsgGiftViewerViewHolder();
                break;
            case 108: // MSG_ROOM_MSG
                Log.d("ViewType", "MSG_ROOM_MSG");
                convertView = layoutInflater.inflate(R.layout.item_room_msg_system, null);

                initClass(convertView, customMsg, context);
                MsgRoomSystemViewHolder();
                break;
            case 14: // MSG_SYSTEM_MSG
                Log.d("ViewType", "MSG_SYSTEM_MSG");
                convertView = layoutInflater.inflate(R.layout.item_room_msg_system, null);
                initClass(convertView, customMsg, context);
                MsgRoomSystemViewHolder();

                break;
            case 101: // MSG_CAIPIAO_ONE
                Log.d("ViewType", "MSG_CAIPIAO_ONE");
                convertView = layoutInflater.inflate(R.layout.item_room_msg_text, null);
                initClass(convertView, customMsg, context);
                MsgRoomLotteryViewHolder();
                break;
            case 107: // MSG_VIEWER_JOIN
                Log.d("ViewType", "MSG_VIEWER_JOIN");
                convertView = layoutInflater.inflate(R.layout.item_room_msg_text, null);
                initClass(convertView, customMsg, context);
                MsgProViewerJoinViewHolder();

                break;
            default:
        }
        return convertView;
    }
}
