/*
 * Lists account transactions as zebra-striped rows showing the time, the description, and the pay,
 * income and total amounts. Each amount is formatted by CommonUtil.double2Str. The stripe comes
 * only from the row position, not from the content.
 */
package com.quanelin.myframe.ui.adapter.mine.account;

import android.content.Context;
import android.widget.LinearLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.norratia.hjhsstwo.R;
import com.quanelin.myframe.bean.AccountDetailsBean;
import com.quanelin.myframe.utils.CommonUtil;

import java.util.List;

public class AccountDetailsAdapter extends BaseQuickAdapter<AccountDetailsBean.DataDTOX.DataDTO, BaseViewHolder> {

    private Context context;


    public AccountDetailsAdapter(int layoutResId, List<AccountDetailsBean.DataDTOX.DataDTO> data, Context context) {
        super(layoutResId, data);
        this.context=context;
    }

    @Override
    protected void convert(BaseViewHolder helper, AccountDetailsBean.DataDTOX.DataDTO item) {
        int position=helper.getPosition();
        LinearLayout linearLayout = helper.getView(R.id.item_bg);
        // Even positions get white and odd ones color_bg, so rows 0 and 2 are white while rows 1
        // and 3 are shaded. Both branches set a color so that a recycled row never keeps the wrong
        // stripe.
        if(position%2 ==0){
            linearLayout.setBackgroundColor(context.getResources().getColor(com.allen.library.R.color.white));
        }else {
            linearLayout.setBackgroundColor(context.getResources().getColor(R.color.color_bg));
        }

        // Concatenating with "" turns the creation time into text whatever its type. If it returns
        // a null reference, the cell shows "null".
        helper.setText(R.id.tv_time,""+item.getCreate_time());
        helper.setText(R.id.tv_status,item.getDes());

        helper.setText(R.id.tv_zhifu, CommonUtil.double2Str(Double.valueOf(item.getPay())));
        helper.setText(R.id.shouru,CommonUtil.double2Str(Double.valueOf(item.getIncome())));
        helper.setText(R.id.jine,CommonUtil.double2Str(Double.valueOf(item.getTotal())));

    }


}
