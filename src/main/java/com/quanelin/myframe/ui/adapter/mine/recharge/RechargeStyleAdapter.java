/*
 * Binds recharge method rows showing a name, a remotely loaded payment icon, a selection highlight
 * and a recommended badge. The selected row is tracked by position in clickId, set through
 * setClickPosition, and convert restyles every row it binds against that value; the badge depends
 * only on the item's own flag.
 */
package com.quanelin.myframe.ui.adapter.mine.recharge;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.norratia.hjhsstwo.R;
import com.quanelin.myframe.bean.ChargeListBean;

import java.util.List;

public class RechargeStyleAdapter extends BaseQuickAdapter<ChargeListBean.DataDTO, BaseViewHolder> {
    private Context context;
    /**
     * Starts at -1, which no row position equals, so nothing is selected.
     */
    private int clickId=-1;

    public RechargeStyleAdapter(int layoutResId, List<ChargeListBean.DataDTO> data, Context context) {
        super(layoutResId, data);
        this.context=context;
    }
    @Override
    protected void convert(BaseViewHolder helper, ChargeListBean.DataDTO item) {
        TextView textView=helper.getView(R.id.tv_style);
        LinearLayout linearLayout=helper.getView(R.id.layout);
        TextView textView1=helper.getView(R.id.recommed);
        textView.setText(item.getName());
        ImageView imageView=helper.getView(R.id.icon_tip);
        ImageView pay_icon=helper.getView(R.id.icon_pay);
        // The icon is reloaded from the item's URL on every bind, including when a recycled view
        // is reused.
        Glide.with(context).load(item.getIconUrl()).into(pay_icon);
        if (clickId==helper.getAdapterPosition()){
            textView.setTextColor(context.getResources().getColor(R.color.main_red));
            linearLayout.setBackground(context.getResources().getDrawable(R.drawable.rechare_style_select_bg));
            imageView.setVisibility(View.VISIBLE);
        }else {
            textView.setTextColor(context.getResources().getColor(R.color.black));
            linearLayout.setBackground(context.getResources().getDrawable(R.drawable.rechare_style_unselect_bg));
            imageView.setVisibility(View.GONE);
        }
        // Hidden explicitly when not recommended so a recycled row cannot keep another item's
        // badge.
        if (item.isIsRecommend()){
            textView1.setVisibility(View.VISIBLE);
        }else {
            textView1.setVisibility(View.GONE);
        }


    }

    public void setClickPosition(int position){
        clickId=position;
    }
}
