/*
 * Binds selectable amount options to list rows showing a title. A single `clickId` index, set from
 * outside through `setClickPosition`, decides which row is highlighted. Each bind compares it with
 * the row's adapter position. The selected row gets the tip icon, red text and the selected
 * background, while every other row gets the plain look.
 */
package com.quanelin.myframe.ui.adapter.mine.market;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.norratia.hjhsstwo.R;
import com.quanelin.myframe.bean.parme.MarketMoneyBean;

import java.util.List;

public class MarketMoneyAdapter extends BaseQuickAdapter<MarketMoneyBean, BaseViewHolder> {
    /**
     * Starts at -1, so no option is highlighted until `setClickPosition` is called.
     */
    private  int clickId = -1;
    private Context context;
    public MarketMoneyAdapter(int layoutResId, List<MarketMoneyBean> data,Context con) {
        super(layoutResId, data);
        context = con;

    }

    @Override
    protected void convert(BaseViewHolder helper, MarketMoneyBean item) {
        TextView tv_card_num = helper.getView(R.id.tv_style);
        LinearLayout ll_money = helper.getView(R.id.layout);
        ImageView iv_Tip = helper.getView(R.id.icon_tip);

        tv_card_num.setText(item.getTitle());
        int adapterPosition = helper.getAdapterPosition();
        // Both branches set all three views, because recycled rows may still carry the other
        // state.
        if (clickId == adapterPosition){
            iv_Tip.setVisibility(View.VISIBLE);
            tv_card_num.setTextColor(context.getResources().getColor(R.color.main_red));
            ll_money.setBackground(context.getResources().getDrawable(R.drawable.rechare_style_select_bg));
        }else {
            iv_Tip.setVisibility(View.GONE);
            tv_card_num.setTextColor(context.getResources().getColor(R.color.black));
            ll_money.setBackground(context.getResources().getDrawable(R.drawable.rechare_style_unselect_bg));
        }
    }
    /**
     * Stores the index without redrawing; the caller must notify the adapter for the highlight to
     * move.
     */
    public void setClickPosition(int position){
        clickId = position;
    }
}
