/*
 * Lists a recharge type's channels by name and styles one row as chosen: tip icon shown, main_red
 * text and the select background. setClickPosition sets which row that is.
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
import com.quanelin.myframe.bean.ChargeChannelListBean;

import java.util.List;

/**
 * The channels of a recharge type; the row at clickId is highlighted.
 */
public class RechargeQudaoAdapter extends BaseQuickAdapter<ChargeChannelListBean.DataDTO, BaseViewHolder> {
    private Context context;
    /**
     * -1 marks no channel as chosen.
     */
    private int clickId = -1;

    public RechargeQudaoAdapter(int layoutResId, List<ChargeChannelListBean.DataDTO> data, Context context) {
        super(layoutResId, data);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, ChargeChannelListBean.DataDTO item) {
        TextView textView = helper.getView(R.id.tv_style);
        LinearLayout linearLayout = helper.getView(R.id.layout);
        ImageView imageView = helper.getView(R.id.icon_tip);
        textView.setText(item.getName());
        // Each bind sets all three views either way, so a recycled row does not keep an earlier
        // highlight. Example: clickId 0 styles only the first row.
        if (clickId == helper.getAdapterPosition()) {
            imageView.setVisibility(View.VISIBLE);
            textView.setTextColor(context.getResources().getColor(R.color.main_red));
            linearLayout.setBackground(context.getResources().getDrawable(R.drawable.rechare_style_select_bg));
        } else {
            // GONE also frees the icon's space, unlike INVISIBLE.
            imageView.setVisibility(View.GONE);
            textView.setTextColor(context.getResources().getColor(R.color.black));
            linearLayout.setBackground(context.getResources().getDrawable(R.drawable.rechare_style_unselect_bg));
        }
    }

    /**
     * Stores the position only; rows change once the caller notifies the adapter.
     */
    public void setClickPosition(int position) {
        clickId = position;
    }
}
