/*
 * Fills each row of the opened-guard list from a ReportMemberhotMonth record: nickname, VIP badge,
 * contribution text, guard badge and head image. The VIP level string is parsed to an int and
 * turned into an image resource by LevelImageBgManage.getVipImage. The head image is loaded
 * through GlideUtils only when headImage has text.
 */
package com.quanelin.myframe.ui.adapter.room;

import android.content.Context;
import android.widget.ImageView;

import com.cxz.xrecyclerview.rvadapter.CommonAdapter;
import com.cxz.xrecyclerview.rvadapter.base.BaseViewHolder;
import com.norratia.hjhsstwo.R;
import com.quanelin.myframe.bean.room.RoomGuardAlreadyOpenModel;
import com.quanelin.myframe.ui.activity.room.manage.LevelImageBgManage;
import com.quanelin.myframe.utils.GlideUtils;
import com.quanelin.myframe.utils.SDFormatUtil;

import java.util.List;

public class AlreadyOpenGuardRecyclerViewAdapter extends CommonAdapter<RoomGuardAlreadyOpenModel.ReportMemberhotMonth> {

    private Context mContext;

    public AlreadyOpenGuardRecyclerViewAdapter(Context context, int layoutResId, List<RoomGuardAlreadyOpenModel.ReportMemberhotMonth> data) {
        super(context, layoutResId, data);
        mContext = context;
    }

    @Override
    protected void convert(BaseViewHolder holder, RoomGuardAlreadyOpenModel.ReportMemberhotMonth reportMemberhotMonth, int position) {
        holder.setText(R.id.tv_zb_nickname, reportMemberhotMonth.getNickname());
        // Integer.parseInt throws NumberFormatException when vip is not an integer string, for
        // example an empty value, so the rest of the row is not bound.
        int level = Integer.parseInt(reportMemberhotMonth.getVip());
        holder.setImageResource(R.id.iv_vip, LevelImageBgManage.getVipImage(level));
        // The 贡献 label is followed by the day diamonds, formatted by SDFormatUtil.formatMoneyChina
        // with false as its second argument.
        holder.setText(R.id.tv_guard_contribution, "贡献 " + SDFormatUtil.formatMoneyChina(reportMemberhotMonth.getDayDiamonds(),false));
        // Only type 1 shows the silver badge. Every other value, including 0 or 2, shows gold.
        if (reportMemberhotMonth.getType() == 1){
            holder.setImageResource(R.id.iv_guard_type, R.mipmap.ic_guard_silver);
        }else{
            holder.setImageResource(R.id.iv_guard_type, R.mipmap.ic_guard_gold);
        }

        // A null or empty headImage skips the load and shows the default head.
        if (null != reportMemberhotMonth.getHeadImage() && reportMemberhotMonth.getHeadImage().length() != 0) {
            GlideUtils.loadImage(mContext, reportMemberhotMonth.getHeadImage(), (ImageView)holder.getView(R.id.iv_touxiang_zb_zb), R.mipmap.ic_default_head,null);
        } else {
            holder.setImageResource(R.id.iv_touxiang_zb_zb, R.mipmap.ic_default_head);
        }
    }
}
