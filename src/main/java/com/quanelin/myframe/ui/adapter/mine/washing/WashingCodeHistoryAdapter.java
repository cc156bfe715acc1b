/*
 * Binds one wash-code history record to each list row, showing its time, code amount and clean
 * amount, and stripes the rows by position.
 */
package com.quanelin.myframe.ui.adapter.mine.washing;

import android.content.Context;
import android.widget.LinearLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.norratia.hjhsstwo.R;
import com.quanelin.myframe.bean.WashCodeLogHsitoryBean;
import com.quanelin.myframe.utils.CommonUtil;

import java.util.List;

public class WashingCodeHistoryAdapter extends BaseQuickAdapter<WashCodeLogHsitoryBean.DataDTOX.DataDTO, BaseViewHolder> {
    private Context context;
    public WashingCodeHistoryAdapter(int layoutResId, List<WashCodeLogHsitoryBean.DataDTOX.DataDTO> data,Context mcontext) {
        super(layoutResId, data);
        this.context=mcontext;
    }

    @Override
    protected void convert(BaseViewHolder helper, WashCodeLogHsitoryBean.DataDTOX.DataDTO item) {
        int position = helper.getPosition();
        LinearLayout layoutBg = (LinearLayout) helper.getView(R.id.layout_bg);
        // Position parity picks the stripe, so position 3 gives 3%2==1 and the color_bg
        // background. Both branches set a color, so a recycled row never keeps the stripe from its
        // previous position.
        if(position%2==0){
            layoutBg.setBackgroundColor(context.getResources().getColor(com.allen.library.R.color.white));
        }else{
            layoutBg.setBackgroundColor(context.getResources().getColor(R.color.color_bg));
        }
        helper.setText(R.id.name,item.getC_time());
        // Both amounts go through Double.valueOf and then CommonUtil.double2Str, so the code and
        // clean columns are formatted the same way.
        helper.setText(R.id.some, CommonUtil.double2Str(Double.valueOf(item.getCode_amount())));
        helper.setText(R.id.bili, CommonUtil.double2Str(Double.valueOf(item.getClean_amount())));
    }
}
