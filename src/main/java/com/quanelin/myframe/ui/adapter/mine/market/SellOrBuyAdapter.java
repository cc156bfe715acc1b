/*
 * Binds market listings to rows showing amount and time, in one of two modes fixed at construction
 * by `buyType`. In mode 1 the row shows the buyer rate and the action button, whose taps go to the
 * adapter's child-click listener. In mode 2 the row shows the audit status tip instead. The tip
 * text is set from the audit flag in every mode, though only mode 2 makes it visible.
 */
package com.quanelin.myframe.ui.adapter.mine.market;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.norratia.hjhsstwo.R;
import com.quanelin.myframe.bean.MarketBuyBean;

import java.util.List;

public class SellOrBuyAdapter extends BaseQuickAdapter<MarketBuyBean.DataDTO, BaseViewHolder> {
    private Context context;
    /**
     * 1 shows the action button and rate; 2 shows the audit tip; other values leave visibility
     * untouched.
     */
    private int type;
    public SellOrBuyAdapter(int layoutResId, List<MarketBuyBean.DataDTO> data, Context con, int buyType) {
        super(layoutResId, data);
        context = con;
        type = buyType;
    }

    @Override
    protected void convert(BaseViewHolder helper, MarketBuyBean.DataDTO item) {
        helper.setText(R.id.money,item.getMoney()+"RMB");
        helper.setText(R.id.time,item.getTime());
        int status = item.getIsAudit();
        TextView tv_start = helper.getView(R.id.tosellorbuy);
        TextView tv_tip = helper.getView(R.id.order_status);
        // Audit flags -1, 0 and 1 map to failed, pending and passed texts; any other flag keeps
        // the recycled row's earlier text.
        switch (status){
            case -1:
                tv_tip.setText("审核失败");
                break;
            case 0:
                tv_tip.setText("未审核");
                break;
            case 1:
                tv_tip.setText("审核成功");
                break;
        }
        helper.addOnClickListener(R.id.tosellorbuy);
        switch (type){
            case 1:
                // Prefixes the rate string with "+", so a rate of "2%" shows as "+2%".
                helper.setText(R.id.youhui,"+"+item.getBuyerRateStr());
                tv_start.setVisibility(View.VISIBLE);
                tv_tip.setVisibility(View.GONE);
                break;
            case 2:
                tv_start.setVisibility(View.GONE);
                tv_tip.setVisibility(View.VISIBLE);
                break;
        }
    }


}
