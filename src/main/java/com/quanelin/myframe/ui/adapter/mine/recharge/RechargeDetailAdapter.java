/*
 * Binds each recharge order to its row, formats the amount and turns the status code into one of
 * two strings.
 */
package com.quanelin.myframe.ui.adapter.mine.recharge;

import android.content.Context;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.norratia.hjhsstwo.R;
import com.quanelin.myframe.bean.RechargeDetailBean;
import com.quanelin.myframe.utils.CommonUtil;

import java.util.List;

/**
 * One recharge order per row: order number, channel, time, amount and payment state.
 */
public class RechargeDetailAdapter extends BaseQuickAdapter<RechargeDetailBean.DataDTOX.DataDTO, BaseViewHolder> {
    /**
     * Used only to read string resources.
     */
    private Context context;

    public RechargeDetailAdapter(int layoutResId, List<RechargeDetailBean.DataDTOX.DataDTO> data, Context context) {
        super(layoutResId, data);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, RechargeDetailBean.DataDTOX.DataDTO item) {
        helper.setText(R.id.tv_order, item.getOrder_no());
        helper.setText(R.id.tv_channel, item.getChannel());
        helper.setText(R.id.tv_time, item.getCreate_time());
        // Money goes through CommonUtil.double2Str; the other fields are shown as received.
        helper.setText(R.id.tv_money, CommonUtil.double2Str(item.getMoney()));
        // Status 1 shows czcg; any other value, including 0 or an unknown code, shows dzf.
        helper.setText(R.id.tv_status, context.getResources().getString(item.getStatus() == 1 ? R.string.czcg : R.string.dzf));
    }
}
