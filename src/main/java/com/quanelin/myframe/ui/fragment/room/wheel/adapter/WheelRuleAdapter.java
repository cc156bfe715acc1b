/*
 * Shows each rule string of the list, unchanged, as the text of one row's tv_wheel_rule view. The
 * list passed in becomes the adapter's data.
 */
package com.quanelin.myframe.ui.fragment.room.wheel.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.norratia.hjhsstwo.R;

import java.util.List;

/**
 * Rule lines of the turntable popup.
 */
public class WheelRuleAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    public WheelRuleAdapter(int layoutResId, List<String> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        helper.setText(R.id.tv_wheel_rule, item);
    }
}
