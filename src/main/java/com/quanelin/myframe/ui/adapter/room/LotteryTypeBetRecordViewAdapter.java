/*
 * Lists lottery bet records, one per row, showing the issue followed by 期, the cost followed by 元,
 * and a result text chosen by status.
 */
package com.quanelin.myframe.ui.adapter.room;

import android.content.Context;
import android.widget.TextView;

import com.cxz.xrecyclerview.rvadapter.CommonAdapter;
import com.cxz.xrecyclerview.rvadapter.base.BaseViewHolder;
import com.norratia.hjhsstwo.R;
import com.quanelin.myframe.bean.room.LotteryBetRecordModel;

import java.util.List;

public class LotteryTypeBetRecordViewAdapter extends CommonAdapter<LotteryBetRecordModel.DataBeanX.DataBean> {
    private Context mContext;

    public LotteryTypeBetRecordViewAdapter(Context context, int layoutResId, List<LotteryBetRecordModel.DataBeanX.DataBean> data) {
        super(context, layoutResId, data);
        mContext = context;
    }

    @Override
    protected void convert(BaseViewHolder holder, LotteryBetRecordModel.DataBeanX.DataBean dataBean, int position) {
        TextView tvIssue = (TextView) holder.getView(R.id.tv_issue);
        TextView tvBetAccount = (TextView) holder.getView(R.id.tv_bet_account);
        TextView tvWinner = (TextView) holder.getView(R.id.tv_winner);

        tvIssue.setText(dataBean.getIssue() + "期");
        tvBetAccount.setText(dataBean.getCost() + "元");
        // Status 0 shows 待开奖. Status 1 shows the prize, so a prize of 50 gives 中奖50元. Any other
        // value, such as 2 or -1, shows 未中奖.
        if (dataBean.getStatus() == 0){
            tvWinner.setText("待开奖");
        }else if (dataBean.getStatus() == 1){
            tvWinner.setText("中奖"+dataBean.getPrize()+"元");
        }else {
            tvWinner.setText("未中奖");
        }
    }
}
