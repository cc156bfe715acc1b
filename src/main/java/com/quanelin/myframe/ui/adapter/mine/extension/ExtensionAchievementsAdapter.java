/*
 * Lists promotion results as zebra-striped rows showing the user's account code, time, commission
 * amount and agent level. Amounts go through CommonUtil.double2Str, and the level is followed by
 * the daili string resource.
 */
package com.quanelin.myframe.ui.adapter.mine.extension;

import android.content.Context;
import android.widget.LinearLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.norratia.hjhsstwo.R;
import com.quanelin.myframe.bean.ExtensionUserBean;
import com.quanelin.myframe.utils.CommonUtil;

import java.util.List;

/**
 * 推广业绩
 */
public class ExtensionAchievementsAdapter extends BaseQuickAdapter<ExtensionUserBean.DataDTOX.DataDTO, BaseViewHolder> {
    private Context context;


    public ExtensionAchievementsAdapter(int layoutResId, List<ExtensionUserBean.DataDTOX.DataDTO> data, Context context) {
        super(layoutResId, data);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, ExtensionUserBean.DataDTOX.DataDTO item) {
        int position = helper.getPosition();
        LinearLayout linearLayout = helper.getView(R.id.item_bg);
        // Even positions are white and odd ones color_bg, so rows 0, 2 and 4 are white while rows
        // 1 and 3 are shaded. Both branches set a color so that recycled rows lose their old
        // stripe.
        if (position % 2 == 0) {
            linearLayout.setBackgroundColor(context.getResources().getColor(com.allen.library.R.color.white));
        } else {
            linearLayout.setBackgroundColor(context.getResources().getColor(R.color.color_bg));
        }

        helper.setText(R.id.tv_id, item.getCode());  // 用户账号
        helper.setText(R.id.tv_time, item.getCreate_time()); // 时间
        helper.setText(R.id.tv_money, CommonUtil.double2Str(Double.valueOf(item.getCommission())));  //佣金金额
        // Level and label are joined by string concatenation, so a level of 2 shows as "2"
        // followed directly by the daili text, with no space between them.
        helper.setText(R.id.tv_level, item.getLevel() + context.getResources().getString(R.string.daili)); //代理等级
    }
}
