/*
 * Binds each play rule's title and content strings into two text views of one row. The order of
 * rows follows the given list.
 */
package com.quanelin.myframe.ui.adapter.room;

import android.content.Context;

import com.cxz.xrecyclerview.rvadapter.CommonAdapter;
import com.cxz.xrecyclerview.rvadapter.base.BaseViewHolder;
import com.norratia.hjhsstwo.R;
import com.quanelin.myframe.bean.room.LotteryRuleModel;

import java.util.List;

/**
 * Play rule rows: the rule's title and text.
 */
public class LotteryTypePlayRuleViewAdapter extends CommonAdapter<LotteryRuleModel.DataBean> {
    private Context mContext;

    public LotteryTypePlayRuleViewAdapter(Context context, int layoutResId, List<LotteryRuleModel.DataBean> data) {
        super(context, layoutResId, data);
        mContext = context;
    }

    @Override
    protected void convert(BaseViewHolder holder, LotteryRuleModel.DataBean rule, int position) {
        // Title and content are set on every bind, so a recycled row never keeps text from a rule
        // shown earlier.
        holder.setText(R.id.tv_rule_title, rule.getTitle());
        holder.setText(R.id.tv_rule_content, rule.getContent());
    }
}
