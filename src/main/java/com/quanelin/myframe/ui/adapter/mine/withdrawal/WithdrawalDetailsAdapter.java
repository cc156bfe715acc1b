/*
 * Shows each money-flow record with a sign and colour chosen from the amount.
 */
package com.quanelin.myframe.ui.adapter.mine.withdrawal;

import android.content.Context;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.norratia.hjhsstwo.R;
import com.quanelin.myframe.bean.WithdrawlFolwBean;
import com.quanelin.myframe.utils.CommonUtil;

import java.util.List;

/**
 * One money-flow line per row: time, text, signed amount and the balance after it.
 */
public class WithdrawalDetailsAdapter extends BaseQuickAdapter<WithdrawlFolwBean.DataDTOX.DataDTO, BaseViewHolder> {
    private Context context;

    public WithdrawalDetailsAdapter(int layoutResId, List<WithdrawlFolwBean.DataDTOX.DataDTO> data, Context context) {
        super(layoutResId, data);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, WithdrawlFolwBean.DataDTOX.DataDTO item) {
        helper.setText(R.id.tv_time, item.getCreate_time());
        helper.setText(R.id.tv_des, item.getDes());
        // Only amounts above zero get a plus and green. Zero and negatives get no added sign and
        // are shown in main_red. Example: 50 gets a plus in green, while -20 and 0 get no added
        // sign and show in red.
        helper.setText(R.id.tv_money, (item.getMoney() > 0 ? "+" : "") + CommonUtil.double2Str(item.getMoney()));
        helper.setTextColor(R.id.tv_money, context.getResources().getColor(item.getMoney() > 0 ? R.color.green : R.color.main_red));
        // total is formatted the same way as the amount.
        helper.setText(R.id.tv_total, CommonUtil.double2Str(item.getTotal()));
    }
}
