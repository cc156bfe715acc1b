/*
 * Binds account detail rows with a time, a direction label and an amount, on alternating
 * backgrounds. The label and its colour come from the sign of income minus pay, while the amount
 * shows that difference without its sign.
 */
package com.quanelin.myframe.ui.adapter.mine.safe;

import android.content.Context;
import android.widget.LinearLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.norratia.hjhsstwo.R;
import com.quanelin.myframe.bean.AccountDetailsBean;
import com.quanelin.myframe.utils.CommonUtil;

import java.util.List;

public class SafeDetailAdapter extends BaseQuickAdapter<AccountDetailsBean.DataDTOX.DataDTO, BaseViewHolder> {
    private Context context;
    public SafeDetailAdapter(int layoutResId, List<AccountDetailsBean.DataDTOX.DataDTO> data, Context context) {
        super(layoutResId, data);
        this.context=context;
    }

    @Override
    protected void convert(BaseViewHolder helper, AccountDetailsBean.DataDTOX.DataDTO item) {
        int clickpositin=helper.getPosition();
        LinearLayout linearLayout=helper.getView(R.id.item_bg);
        // Even positions get white and odd ones color_bg, so row 0 is white and row 1 is shaded.
        if (clickpositin%2==0){
            linearLayout.setBackgroundColor(context.getResources().getColor(R.color.white));
        }else {
            linearLayout.setBackgroundColor(context.getResources().getColor(R.color.color_bg));
        }
        helper.setText(R.id.tv_time,item.getCreate_time());
        // A zero difference falls into the else branch and gets the zr label.
        if ((item.getIncome()-item.getPay())>0){
            helper.setText(R.id.tv_des,context.getResources().getString(R.string.zc));
            helper.setTextColor(R.id.tv_des,context.getResources().getColor(R.color.blue));
        }else {
            helper.setText(R.id.tv_des,context.getResources().getString(R.string.zr));
            helper.setTextColor(R.id.tv_des,context.getResources().getColor(R.color.green));
        }
        // Example: income 30 and pay 50 give -20, shown as 20 under the zr label.
        helper.setText(R.id.tv_money,CommonUtil.double2Str(Math.abs(item.getIncome()-item.getPay())));
    }
}
