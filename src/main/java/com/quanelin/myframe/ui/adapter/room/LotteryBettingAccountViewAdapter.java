/*
 * Shows each betting chip as a single text view. The model's type picks the unit suffix and its
 * flag picks the background, so the selected chip stands out.
 */
package com.quanelin.myframe.ui.adapter.room;

import android.content.Context;
import android.widget.TextView;

import com.cxz.xrecyclerview.rvadapter.CommonAdapter;
import com.cxz.xrecyclerview.rvadapter.base.BaseViewHolder;
import com.norratia.hjhsstwo.R;
import com.quanelin.myframe.bean.room.BettingAccountModel;

import java.util.List;

/**
 * Amount chips (type 0, shown as "N元") or multipliers (type 1, shown as "N倍"); the flagged one
 * is drawn selected.
 */
public class LotteryBettingAccountViewAdapter extends CommonAdapter<BettingAccountModel> {
    private Context mContext;

    public LotteryBettingAccountViewAdapter(Context context, int layoutResId, List<BettingAccountModel> data) {
        super(context, layoutResId, data);
        mContext = context;
    }

    @Override
    protected void convert(BaseViewHolder holder, BettingAccountModel model, int position) {
        TextView tvAccount = holder.getView(R.id.tv_betting_account);
        // Any type other than 1 gets 元. For example, account 10 with type 1 reads "10倍", and with
        // type 0 or 2 it reads "10元".
        tvAccount.setText(model.getAccount() + (model.getType() == 1 ? "倍" : "元"));
        // The background is set on every bind, both for flagged and unflagged chips, because a
        // recycled row would otherwise keep the previous chip's highlight.
        tvAccount.setBackgroundResource(model.isFlag() ? R.drawable.btn_common_orange_to_red_shape : R.drawable.btn_common_grey_to_grey_shape);
    }
}
