/*
 * Shows each drawn number as plain text in tv_open_lottery_num. LotteryTypeOpenLotteryViewAdapter
 * uses it for every draw type other than 2, 3 and 4, and it applies no per-number styling.
 */
package com.quanelin.myframe.ui.adapter.room;

import android.content.Context;

import com.cxz.xrecyclerview.rvadapter.CommonAdapter;
import com.cxz.xrecyclerview.rvadapter.base.BaseViewHolder;
import com.norratia.hjhsstwo.R;

import java.util.List;

public class LotteryOpenViewAdapter extends CommonAdapter<String> {
    private Context mContext;

    public LotteryOpenViewAdapter(Context context, int layoutResId, List<String> data) {
        super(context, layoutResId, data);
        mContext = context;
    }

    @Override
    protected void convert(BaseViewHolder holder, String s, int position) {
        holder.setText(R.id.tv_open_lottery_num,s);
    }
}
