/*
 * Binds recharge amount options given as plain strings, highlighting one selected option. The
 * selection lives in clickId and is changed by setClickPosition; convert compares it with each
 * row's position to choose the tip icon visibility, text colour and background.
 */
package com.quanelin.myframe.ui.adapter.mine.recharge;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.norratia.hjhsstwo.R;

import java.util.List;

public class RechargeMoneyAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    private Context context;
    /**
     * -1 matches no position, so no option is highlighted at first.
     */
    private int clickId=-1;

    public RechargeMoneyAdapter(int layoutResId, List<String> data,Context context) {
        super(layoutResId, data);
        this.context=context;
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        TextView textView=helper.getView(R.id.tv_style);
        LinearLayout linearLayout=helper.getView(R.id.layout);
        ImageView imageView=helper.getView(R.id.icon_tip);
        textView.setText(item);
        // Each branch sets all three properties so a recycled row drops the previous highlight.
        if (clickId==helper.getAdapterPosition()){
            imageView.setVisibility(View.VISIBLE);
            textView.setTextColor(context.getResources().getColor(R.color.main_red));
            linearLayout.setBackground(context.getResources().getDrawable(R.drawable.rechare_style_select_bg));
        }else {
            imageView.setVisibility(View.GONE);
            textView.setTextColor(context.getResources().getColor(R.color.black));
            linearLayout.setBackground(context.getResources().getDrawable(R.drawable.rechare_style_unselect_bg));
        }


    }

    /**
     * Does not refresh the list; the new highlight shows only after the rows are rebound.
     */
    public void setClickPosition(int position){
       clickId=position;
    }
}
