/*
 * Binds reward records straight to three text views; only the amount is formatted.
 */
package com.quanelin.myframe.ui.adapter.mine.extension;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.norratia.hjhsstwo.R;
import com.quanelin.myframe.bean.ExtensionRewardBean;
import com.quanelin.myframe.utils.CommonUtil;

import java.util.List;

/**
 * One promotion reward record per row: time, what it was for and the amount.
 */
public class ExtensionRewardAdapter extends BaseQuickAdapter<ExtensionRewardBean.DataDTOX.DataDTO, BaseViewHolder> {

    public ExtensionRewardAdapter(int layoutResId, List<ExtensionRewardBean.DataDTOX.DataDTO> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ExtensionRewardBean.DataDTOX.DataDTO item) {
        // Time and description are shown exactly as the server sent them.
        helper.setText(R.id.tv_time, item.getCreate_time());
        helper.setText(R.id.tv_des, item.getDes());
        // Every amount gets a leading plus before the CommonUtil.double2Str text, whatever its
        // sign.
        helper.setText(R.id.tv_money, "+" + CommonUtil.double2Str(item.getMoney()));
    }
}
