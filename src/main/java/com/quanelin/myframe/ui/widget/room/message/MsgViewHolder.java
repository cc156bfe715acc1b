/*
 * Base for chat-row binders. It holds the row view, its `tv_content` text view and a
 * `SpannableStringBuilder` that the helpers append to in call order. `appendUserInfo` composes the
 * level badge, guard badge, officer badge, nickname and colored content, then shows the result on
 * `tv_content`. `initClass` must be called first: the helpers read `context` or `tv_content`, and
 * `getView` reads `view`.
 */
package com.quanelin.myframe.ui.widget.room.message;

import android.content.Context;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.TextView;

import com.fanwe.library.utils.SDResourcesUtil;
import com.fanwe.library.utils.SDViewUtil;
import com.norratia.hjhsstwo.R;
import com.sd.lib.span.FImageSpan;
import com.sd.lib.span.ImageSpanHelper;
import com.sd.lib.span.utils.FSpanUtil;
import com.quanelin.im.model.CustomMsg;
import com.quanelin.im.model.UserModel;
import com.quanelin.myframe.ui.activity.room.manage.LevelImageBgManage;

public abstract class MsgViewHolder {

    public TextView tv_content;
    protected View view;
    protected Context context;
    protected CustomMsg customMsg;
    /**
     * Created once per instance and only ever appended to, never cleared.
     */
    protected SpannableStringBuilder sb = new SpannableStringBuilder();

    /**
     * Adds a 15dp square guard badge: silver for guard type 1, gold for 2. A null model, type 0 or
     * any other value adds nothing.
     */
    protected void appendUserGuardImg(UserModel userModel) {
        if (userModel == null) {
            return;
        }

        if (userModel.getGuardType() == 0) {
            return;
        }

        FImageSpan fImageSpan = null;
        if (userModel.getGuardType() == 1) {
            fImageSpan = new FImageSpan(context, R.mipmap.ic_guard_silver);
        } else if (userModel.getGuardType() == 2) {
            fImageSpan = new FImageSpan(context, R.mipmap.ic_guard_gold);
        }
        if (fImageSpan == null) {
            return;
        }

        // Size, bottom alignment and margins match the officer badge, so adjacent badges line up.
        fImageSpan.setWidth(SDViewUtil.dp2px(15.0F));
        fImageSpan.setHeight(SDViewUtil.dp2px(15.0F));
        fImageSpan.setVerticalAlignType(ImageSpanHelper.VerticalAlignType.ALIGN_BOTTOM);
        fImageSpan.setMarginRight(SDViewUtil.dp2px(5.0F));
        fImageSpan.setMarginBottom(SDViewUtil.dp2px(2.0F));
        FSpanUtil.appendSpan(sb, "guard", fImageSpan);
    }

    /**
     * Appends in a fixed order: level, guard, officer, nickname, then `sbText` as a span of
     * `color` with flags 0. It then sets the whole builder on `tv_content`.
     */
    protected void appendUserInfo(UserModel userModel, String nickName, String sbText, int color, int type) {
        appendUserLevel(userModel);
        appendUserGuardImg(userModel);
        appendUserRoomManagerImg(userModel);
        appendUserNickname(userModel, type);

        // 追加聊天内容
        ForegroundColorSpan foregroundColorSpan = new ForegroundColorSpan(color);
        sb.append(sbText, foregroundColorSpan, 0);

        tv_content.setText(sb);
    }

    /**
     * Looks up a drawable for the user level through `LevelImageBgManage`. A result of 0 means no
     * image, and nothing is appended. Only the width is fixed, at 27dp.
     */
    protected void appendUserLevel(UserModel userModel) {
        if (userModel == null) {
            return;
        }
        int levelId = userModel.getUser_level();
        int resId = LevelImageBgManage.getVipImage(levelId);
        if (resId != 0) {
            FImageSpan levelSpan = new FImageSpan(context, resId);
            levelSpan.setWidth(SDViewUtil.dp2px(27.0F));
            levelSpan.setVerticalAlignType(ImageSpanHelper.VerticalAlignType.ALIGN_BOTTOM);
            levelSpan.setMarginRight(SDViewUtil.dp2px(5.0F));
            levelSpan.setMarginBottom(SDViewUtil.dp2px(2.0F));
            FSpanUtil.appendSpan(sb, "level", levelSpan);
        }
    }

    /**
     * Uses the formatted nickname by default. Types 107 and 22 use the raw nickname instead, all
     * in the system message color.
     */
    protected void appendUserNickname(UserModel userModel, int type) {
        if (userModel == null) {
            return;
        }
        String nickName = userModel.getNick_nameFormat();
        // viewer-join (107) and follow (22) messages show the plain nickname
        if (type == 107 || type == 22) {
            nickName = userModel.getNick_name();
        }

        int color = SDResourcesUtil.getColor(R.color.room_system_msg_color);
        ForegroundColorSpan foregroundColorSpan = new ForegroundColorSpan(color);

        sb.append(nickName, foregroundColorSpan, 0);
    }

    /**
     * Officer 1 and officer 2 get different manager icons at 15dp square; 0 or any other value
     * adds no badge.
     */
    protected void appendUserRoomManagerImg(UserModel userModel) {
        if (userModel == null) {
            return;
        }

        if (userModel.getOfficer() == 0) {
            return;
        }

        FImageSpan fImageSpan = null;
        if (userModel.getOfficer() == 1) {
            fImageSpan = new FImageSpan(context, R.mipmap.ic_room_manager);
        } else if (userModel.getOfficer() == 2) {
            fImageSpan = new FImageSpan(context, R.mipmap.ic_c_room_manager);
        }

        if (fImageSpan == null) {
            return;
        }
        fImageSpan.setWidth(SDViewUtil.dp2px(15.0F));
        fImageSpan.setHeight(SDViewUtil.dp2px(15.0F));
        fImageSpan.setVerticalAlignType(ImageSpanHelper.VerticalAlignType.ALIGN_BOTTOM);
        fImageSpan.setMarginRight(SDViewUtil.dp2px(5.0F));
        fImageSpan.setMarginBottom(SDViewUtil.dp2px(2.0F));
        FSpanUtil.appendSpan(sb, "officer", fImageSpan);
    }

    /**
     * Looks the id up inside the row view set by `initClass`, with the return type inferred from
     * the caller.
     */
    public final <T extends View> T getView(int viewId) {
        return view.findViewById(viewId);
    }


    /**
     * Must precede any append call, since it sets `context` and `view` and resolves `tv_content`
     * from the row.
     */
    public void initClass(View view, CustomMsg customMsg, Context mContext) {
        this.context = mContext;
        this.view = view;
        this.customMsg = customMsg;
        tv_content = view.findViewById(R.id.tv_content);
    }
}
