/*
 * Base view holder for room chat messages. It builds each line in a shared SpannableStringBuilder
 * that is emptied on every bind. onBindData stores the message, clears the builder, then hands off
 * to the subclass's bindCustomMsg. Subclasses call appendUserInfo, which adds level, guard and
 * manager icons, then the nickname, then the content, and finally writes the result to tv_content.
 */
package com.quanelin.myframe.ui.adapter.room.viewholder;

import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.TextView;

import com.fanwe.library.adapter.viewholder.SDRecyclerViewHolder;
import com.fanwe.library.utils.SDResourcesUtil;
import com.fanwe.library.utils.SDViewUtil;
import com.norratia.hjhsstwo.R;
import com.sd.lib.span.FImageSpan;
import com.sd.lib.span.ImageSpanHelper;
import com.sd.lib.span.utils.FSpanUtil;
import com.quanelin.im.model.CustomMsg;
import com.quanelin.im.model.UserModel;
import com.quanelin.myframe.ui.activity.room.manage.LevelImageBgManage;

public abstract class MsgViewHolder extends SDRecyclerViewHolder<CustomMsg> {

    /**
     * Set by onBindData before bindCustomMsg runs, so subclasses may read it in place of the
     * parameter.
     */
    protected CustomMsg customMsg = null;

    /**
     * Reused for every bind; it is only valid between the clear in onBindData and the setText at
     * the end of a subclass bind.
     */
    protected SpannableStringBuilder sb = new SpannableStringBuilder();

    public TextView tv_content;

    public MsgViewHolder(View itemView) {
        super(itemView);

        this.tv_content = (TextView) findViewById(R.id.tv_content);

    }

    protected abstract void bindCustomMsg(int position, CustomMsg customMsg);

    @Override
    public final void onBindData(int position, CustomMsg data) {
        this.customMsg = data;

        sb.clear();

        bindCustomMsg(position, data);
    }

    /**
     * 追加用户守护图
     */
    protected void appendUserGuardImg(UserModel user) {
        if (user == null) return;

        // Guard type 1 uses the silver icon and 2 the gold icon; 0 adds nothing.
        if (user.getGuardType() != 0) {
            FImageSpan fImageSpan = null;
            if (user.getGuardType() == 1) {
                fImageSpan = new FImageSpan(getAdapter().getActivity(), R.mipmap.ic_guard_silver);
            } else if (user.getGuardType() == 2) {
                fImageSpan = new FImageSpan(getAdapter().getActivity(), R.mipmap.ic_guard_gold);
            }

            // Each icon is 15dp square, bottom aligned, with 5dp after it and lifted 2dp, which
            // matches the manager icon.
            fImageSpan.setWidth(SDViewUtil.dp2px(15));
            fImageSpan.setHeight(SDViewUtil.dp2px(15));
            // 底部对齐
            fImageSpan.setVerticalAlignType(ImageSpanHelper.VerticalAlignType.ALIGN_BOTTOM);
            fImageSpan.setMarginRight(SDViewUtil.dp2px(5));
            // 底部偏移
            fImageSpan.setMarginBottom(SDViewUtil.dp2px(2));
            FSpanUtil.appendSpan(sb, "guard", fImageSpan);
        }
    }

    /**
     * 追加用户信息
     *  @param user
     * @param nickname
     * @param content
     * @param mColor
     * @param type
     */
    protected void appendUserInfo(UserModel user, String nickname, String content, int mColor, int type) {
        appendUserLevel(user);
        appendUserGuardImg(user);
        appendUserRoomManagerImg(user);
        appendUserNickname(user, type);
        int msgColor = mColor;
        ForegroundColorSpan msgColorSpan = new ForegroundColorSpan(msgColor);
        // The span is attached to just the appended content, so only that text takes mColor.
        sb.append(content, msgColorSpan, 0);
        tv_content.setText(sb);
    }

    /**
     * 追加用户等级
     */
    protected void appendUserLevel(UserModel user) {
        if (user == null) return;

        // The manager maps a user level to an image resource id, and 0 means no level icon is
        // appended.
        int vipId = LevelImageBgManage.getVipImage(user.getUser_level());
        if (vipId != 0) {
            FImageSpan fImageSpan = new FImageSpan(getAdapter().getActivity(), vipId);
            // Only the width is set here (27dp), unlike the 15dp square guard and manager icons.
            fImageSpan.setWidth(SDViewUtil.dp2px(27));
            // 底部对齐
            fImageSpan.setVerticalAlignType(ImageSpanHelper.VerticalAlignType.ALIGN_BOTTOM);
            fImageSpan.setMarginRight(SDViewUtil.dp2px(5));
            // 底部偏移
            fImageSpan.setMarginBottom(SDViewUtil.dp2px(2));
            FSpanUtil.appendSpan(sb, "level", fImageSpan);
        }

    }

    /**
     * 追加用户昵称
     *  @param user
     * @param type
     */
    protected void appendUserNickname(UserModel user, int type) {
        if (user == null) return;
        String nick = user.getNick_nameFormat();
        // Message types 107 and 22 use the raw nickname; every other type uses the formatted one.
        if (type == 107 || type == 22) {
            nick = user.getNick_name();
        }
        // The nickname is always drawn in the system message color, whatever color the content
        // uses.
        int mColor = SDResourcesUtil.getColor(R.color.room_system_msg_color);
        ForegroundColorSpan nickColorSpan = new ForegroundColorSpan(mColor);
        sb.append(nick, nickColorSpan, 0);
    }

    /**
     * 追加用户房管信息
     */
    protected void appendUserRoomManagerImg(UserModel user) {
        if (user == null) return;

        // Officer value 1 and 2 pick different manager icons; 0 adds nothing.
        if (user.getOfficer() != 0) {
            FImageSpan fImageSpan = null;
            if (user.getOfficer() == 1) {
                fImageSpan = new FImageSpan(getAdapter().getActivity(), R.mipmap.ic_room_manager);
            } else if (user.getOfficer() == 2) {
                fImageSpan = new FImageSpan(getAdapter().getActivity(), R.mipmap.ic_c_room_manager);
            }
            fImageSpan.setWidth(SDViewUtil.dp2px(15));
            fImageSpan.setHeight(SDViewUtil.dp2px(15));
            // 底部对齐
            fImageSpan.setVerticalAlignType(ImageSpanHelper.VerticalAlignType.ALIGN_BOTTOM);
            fImageSpan.setMarginRight(SDViewUtil.dp2px(5));
            // 底部偏移
            fImageSpan.setMarginBottom(SDViewUtil.dp2px(2));
            FSpanUtil.appendSpan(sb, "officer", fImageSpan);
        }

    }
}
