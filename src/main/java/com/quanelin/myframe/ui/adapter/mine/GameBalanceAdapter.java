/*
 * Fills each row with a platform's name and its balance, formatted by CommonUtil.double2Str.
 */
package com.quanelin.myframe.ui.adapter.mine;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.norratia.hjhsstwo.R;
import com.quanelin.myframe.bean.GameBalanceBean;
import com.quanelin.myframe.utils.CommonUtil;

import java.util.List;

/**
 * One game platform per row: its name, the balance kept there and the recall button.
 */
public class GameBalanceAdapter extends BaseQuickAdapter<GameBalanceBean.DataDTO, BaseViewHolder> {

    public GameBalanceAdapter(int layoutResId, List<GameBalanceBean.DataDTO> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, GameBalanceBean.DataDTO item) {
        helper.setText(R.id.tv_name, item.getName());
        helper.setText(R.id.tv_money, CommonUtil.double2Str(item.getBalance()));
        // A tap on the recall button reaches the adapter's item child click listener together with
        // the row position, not the item click listener.
        helper.addOnClickListener(R.id.tv_esc);
    }
}
