/*
 * Binds each withdrawal request to its row, joins bank name and account into one line and maps the
 * status code to one of three strings.
 */
package com.quanelin.myframe.ui.adapter.mine.withdrawal;

import android.content.Context;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.norratia.hjhsstwo.R;
import com.quanelin.myframe.bean.WithdrawaDetailBean;
import com.quanelin.myframe.utils.CommonUtil;

import java.util.List;

/**
 * One withdrawal request per row: order number, time, card, amount and state.
 */
public class WithdrawlDetailAdapter extends BaseQuickAdapter<WithdrawaDetailBean.DataDTOX.DataDTO, BaseViewHolder> {
    private Context context;

    public WithdrawlDetailAdapter(int layoutResId, List<WithdrawaDetailBean.DataDTOX.DataDTO> data, Context context) {
        super(layoutResId, data);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, WithdrawaDetailBean.DataDTOX.DataDTO item) {
        helper.setText(R.id.tv_order, item.getOrder_no());
        helper.setText(R.id.tv_time, item.getCreate_time());
        // A null name or account prints as "null" through string joining.
        helper.setText(R.id.tv_card, item.getBank_name() + " " + item.getBank_account());
        helper.setText(R.id.tv_money, CommonUtil.double2Str(item.getMoney()));
        // Status 1 shows txcg, 2 shows txsb, and every other value shows shz; for example, 0 gives
        // shz.
        int status = item.getStatus() == 1 ? R.string.txcg : item.getStatus() == 2 ? R.string.txsb : R.string.shz;
        helper.setText(R.id.tv_status, context.getResources().getString(status));
    }
}
