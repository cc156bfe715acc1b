/*
 * Binds each spin record to one row: ctime and name go in as given, and the prize is followed by
 * the yuan sign, so a prize of 5 reads 5元.
 */
package com.quanelin.myframe.ui.fragment.room.wheel.adapter;

import android.content.Context;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.norratia.hjhsstwo.R;
import com.quanelin.myframe.bean.room.WheelDeatailBean;

import java.util.List;

/**
 * Rows of money-turntable spins: time, prize name and amount.
 */
public class TurnMoneyDetailAdapter extends BaseQuickAdapter<WheelDeatailBean.DataDTOX.DataDTO, BaseViewHolder> {

    public TurnMoneyDetailAdapter(int layoutResId, List<WheelDeatailBean.DataDTOX.DataDTO> data, Context context) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, WheelDeatailBean.DataDTOX.DataDTO item) {
        // Values are written as the bean returns them, with no formatting of the time.
        helper.setText(R.id.tv_turn_time, item.getCtime());
        helper.setText(R.id.tv_turn_name, item.getName());
        helper.setText(R.id.tv_turn_prize, item.getPrize() + "元");
    }
}
