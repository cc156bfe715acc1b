/*
 * Fills one betting-record row with three values: the issue, the cost followed by the currency
 * unit 元, and a status line. The status text and colour come from the record's status code, and
 * for a win or a refund the prize amount is included. CommonAdapter calls convert for each bound
 * row.
 */
package com.quanelin.dialog.adapter;

import android.content.Context;
import android.graphics.Color;
import android.widget.TextView;

import com.cxz.xrecyclerview.rvadapter.CommonAdapter;
import com.cxz.xrecyclerview.rvadapter.base.BaseViewHolder;
import com.norratia.hjhsstwo.R;
import com.quanelin.myframe.bean.room.LotteryBetRecordModel;
import com.quanelin.myframe.utils.CommonUtil;

import java.util.List;

public class LotteryBetttingRecordAdapter extends CommonAdapter<LotteryBetRecordModel.DataBeanX.DataBean> {

    private Context mContext;

    public LotteryBetttingRecordAdapter(Context context, int layoutId, List<LotteryBetRecordModel.DataBeanX.DataBean> datas) {
        super(context, layoutId, datas);
        this.mContext = context;
    }


    @Override
    protected void convert(BaseViewHolder baseViewHolder, LotteryBetRecordModel.DataBeanX.DataBean item, int position) {
        TextView tv_game_issue = baseViewHolder.getView(R.id.tv_game_issue);
        TextView tv_game_amout = baseViewHolder.getView(R.id.tv_game_amout);
        TextView tv_game_statue = baseViewHolder.getView(R.id.tv_game_statue);

        tv_game_issue.setText(item.getIssue());
        // The cost is joined to the text "元" by string concatenation, so it appears exactly as its
        // string form, with no formatting.
        tv_game_amout.setText(item.getCost() + "元");
        // Status 0 shows "待开奖" (awaiting the draw) in blue. Status 1 shows a win with the prize in
        // green. Status 3 shows a refund with the prize in white. Every other value, for example 2
        // or -1, shows "未中奖" (not won) in white.
        if(item.getStatus() == 0){
            tv_game_statue.setTextColor(Color.parseColor("#4060ff"));
            tv_game_statue.setText("待开奖");
        }else if(item.getStatus() == 1){
            tv_game_statue.setTextColor(Color.parseColor("#00ff08"));
            // The prize passes through Double.valueOf and is then formatted by
            // CommonUtil.double2Str before the unit is added.
            tv_game_statue.setText("中奖"+ CommonUtil.double2Str(Double.valueOf(item.getPrize()))+ "元");
        }else if(item.getStatus() == 3){
            tv_game_statue.setTextColor(Color.parseColor("#ffffff"));
            // A refund reuses the prize field for the amount returned and is shown in the same
            // white as a loss.
            tv_game_statue.setText("退本"+ CommonUtil.double2Str(Double.valueOf(item.getPrize()))+ "元");
        }else{
            tv_game_statue.setTextColor(Color.parseColor("#ffffff"));
            tv_game_statue.setText("未中奖");
        }
    }
}
