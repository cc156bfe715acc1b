/*
 * Fills each confirmation row from a BettingComfirmModel. It binds the method name with the
 * selection name, the odds text, and the stake, which is formatted by CommonUtil.double2Str and
 * followed by 元.
 */
package com.quanelin.myframe.ui.adapter.room;

import android.content.Context;

import com.cxz.xrecyclerview.rvadapter.CommonAdapter;
import com.cxz.xrecyclerview.rvadapter.base.BaseViewHolder;
import com.norratia.hjhsstwo.R;
import com.quanelin.myframe.bean.room.BettingComfirmModel;
import com.quanelin.myframe.utils.CommonUtil;

import java.util.List;

/**
 * Rows of the bet confirmation page: method and selection, odds, stake and the delete button
 * (iv_lottery_comfirm_detele).
 */
public class LotteryBettingComfirmViewAdapter extends CommonAdapter<BettingComfirmModel> {
    private Context mContext;

    public LotteryBettingComfirmViewAdapter(Context context, int layoutResId, List<BettingComfirmModel> data) {
        super(context, layoutResId, data);
        mContext = context;
    }

    @Override
    protected void convert(BaseViewHolder holder, BettingComfirmModel model, int position) {
        // Type name and selection are joined with one space, so a type "和值" and a selection "大"
        // would show as "和值 大".
        holder.setText(R.id.tv_betting_name, model.getBettingTypeName() + " " + model.getBettingName());
        holder.setText(R.id.tv_betting_odd, model.getBettingOdd());
        // The stake is passed through the shared formatter rather than concatenated directly, so
        // the row does not print the raw double text.
        holder.setText(R.id.tv_betting_account, CommonUtil.double2Str(model.getBettingAccount()) + "元");
    }
}
