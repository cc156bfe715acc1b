/*
 * Fills each ranking row with its rank, avatar, nickname and day ticket amount. The rank decides
 * between two widgets: ranks 1 to 3 show an image, and every other rank shows its number as text.
 */
package com.quanelin.myframe.ui.adapter.room;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.cxz.xrecyclerview.rvadapter.CommonAdapter;
import com.cxz.xrecyclerview.rvadapter.base.BaseViewHolder;
import com.norratia.hjhsstwo.R;
import com.quanelin.myframe.bean.room.RoomRankingModel;
import com.quanelin.myframe.utils.GlideUtils;

import java.util.List;

/**
 * Ranking rows: rank (a medal for 1 to 3), avatar, nickname and amount.
 */
public class RoomRankingAdapter extends CommonAdapter<RoomRankingModel.Ranking> {
    private Context mContext;

    public RoomRankingAdapter(Context context, int layoutResId, List<RoomRankingModel.Ranking> data) {
        super(context, layoutResId, data);
        mContext = context;
    }

    @Override
    protected void convert(BaseViewHolder holder, RoomRankingModel.Ranking ranking, int position) {
        ImageView ivMingci = holder.getView(R.id.iv_mingci);
        TextView tvMingci = holder.getView(R.id.tv_mingci);
        // Both widgets get their visibility set in each branch because rows are recycled. A row
        // first used for rank 2 and later for rank 8 must hide its image again.
        if (ranking.getSort() >= 1 && ranking.getSort() <= 3) {
            ivMingci.setVisibility(View.VISIBLE);
            tvMingci.setVisibility(View.GONE);
            // Rank 1 maps to room_paihang_jin, rank 2 to room_paihang_yin, and rank 3, the only
            // case left inside the range, to room_paihang_tong.
            ivMingci.setImageResource(ranking.getSort() == 1 ? R.mipmap.room_paihang_jin
                    : ranking.getSort() == 2 ? R.mipmap.room_paihang_yin : R.mipmap.room_paihang_tong);
        } else {
            ivMingci.setVisibility(View.GONE);
            tvMingci.setVisibility(View.VISIBLE);
            // Ranks of 0 or below also fall here and print as plain numbers, such as "0".
            tvMingci.setText(String.valueOf(ranking.getSort()));
        }
        GlideUtils.loadImage(mContext, ranking.getHeadImage(), (ImageView) holder.getView(R.id.iv_touxiang), R.mipmap.ic_default_head, null);
        holder.setText(R.id.tv_nickname, ranking.getNickname());
        // %.2f rounds to two decimals in the default locale. For example, 12.5 shows as "12.50",
        // and some locales print a comma instead of a point.
        holder.setText(R.id.tv_redu_num, String.format("%.2f", ranking.getDayTicket()));
    }
}
