/*
 * Binds lottery bet records: the issue number, the cost with a 元 suffix, and a result text chosen
 * by status.
 */
package com.quanelin.myframe.ui.adapter.game;

import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.norratia.hjhsstwo.R;
import com.quanelin.myframe.bean.LotteryBetRecordBean;
import com.quanelin.myframe.utils.CommonUtil;

import java.util.List;

public class BetRecordAdapter extends BaseQuickAdapter<LotteryBetRecordBean.DataDTOX.DataDTO, BaseViewHolder> {
    public BetRecordAdapter(int layoutResId, List<LotteryBetRecordBean.DataDTOX.DataDTO> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, LotteryBetRecordBean.DataDTOX.DataDTO item) {
        // Status 0 shows the pending text, 1 the won text with the prize, and 2 the not-won text.
        // Any other value leaves zhongjiang as the recycled view last had it.
        int type=item.getStatus();
        TextView zhongjiang=helper.getView(R.id.zhongjiang);
        helper.setText(R.id.qishu,item.getIssue());

        // Cost goes through Double.valueOf before formatting, while at status 1 the prize goes
        // straight to double2Str.
        helper.setText(R.id.money, CommonUtil.double2Str(Double.valueOf(item.getCost()))+"元");
        switch (type){
            case 0:
                zhongjiang.setText("待开奖");
                break;
            case 1:
                zhongjiang.setText("中奖"+CommonUtil.double2Str(item.getPrize())+"元");
                break;
            case 2:
                zhongjiang.setText("未中奖");
                break;
        }

    }
}
