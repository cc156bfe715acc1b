/*
 * Draws each guard purchase option. The row is marked selected when its flag is set, a bonus-days
 * label appears only when giveday is non-zero, and the specification, price and per-month figure
 * are filled in.
 */
package com.quanelin.myframe.ui.adapter.room;

import android.content.Context;
import android.view.View;

import com.cxz.xrecyclerview.rvadapter.CommonAdapter;
import com.cxz.xrecyclerview.rvadapter.base.BaseViewHolder;
import com.norratia.hjhsstwo.R;
import com.quanelin.myframe.bean.room.RoomGuardOpenModel;
import com.quanelin.myframe.utils.SDFormatUtil;

import java.util.List;

public class GuardOpenAmountAdapter extends CommonAdapter<RoomGuardOpenModel.GuardConfig> {

    private Context mContext;
    public GuardOpenAmountAdapter(Context context, int layoutResId, List<RoomGuardOpenModel.GuardConfig> data) {
        super(context, layoutResId, data);
        mContext = context;
    }

    @Override
    protected void convert(BaseViewHolder holder, RoomGuardOpenModel.GuardConfig guardConfig, int position) {
        // Selected is set explicitly in both branches, so state-list drawables on ll_guard_amount
        // highlight the chosen option and recycled rows lose a stale highlight.
        if (guardConfig.isFlag()){
            holder.getView(R.id.ll_guard_amount).setSelected(true);
        }else {
            holder.getView(R.id.ll_guard_amount).setSelected(false);
        }

        if (guardConfig.getGiveday() == 0){
            // INVISIBLE keeps the label's space, so rows with and without a bonus keep the same
            // layout.
            holder.getView(R.id.tv_discount).setVisibility(View.INVISIBLE);
        }else{
            holder.setVisible(R.id.tv_discount,true).setText(R.id.tv_discount, "(赠送"+guardConfig.getGiveday()+"天)");
        }
        holder.setText(R.id.tv_mouth, guardConfig.getSpecifications());
        holder.setText(R.id.tv_amount, ""+ SDFormatUtil.doubleTransform2(guardConfig.getPrice()));
        double discountPrice = guardConfig.getDiscountPrice();
        // discountPrice is concatenated as is, so 12.5 shows as 折合12.5/月. The price above goes
        // through SDFormatUtil.doubleTransform2 instead.
        holder.setText(R.id.tv_every_price, "折合"+ discountPrice + "/月" );
    }
}
