/*
 * Lists bet multiples and draws the row at clickId with the "on" background and white text.
 */
package com.quanelin.myframe.ui.adapter.game;

import android.content.Context;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.norratia.hjhsstwo.R;

import java.util.List;

/**
 * The bet multiples of the bet popup ("1倍", "2倍" ...); the chosen one is highlighted.
 */
public class BeishuAdapter extends BaseQuickAdapter<String, BaseViewHolder> {
    private Context context;
    /**
     * -1 highlights no row until setClickPosition is called.
     */
    private int clickId = -1;

    public BeishuAdapter(int layoutResId, List<String> data, Context context) {
        super(layoutResId, data);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        TextView tv = helper.getView(R.id.beishu);
        // Item "5" shows as "5倍".
        helper.setText(R.id.beishu, item + "倍");
        // Every bind sets both background and colour, so a recycled row never keeps another row's
        // highlight. Example: with clickId 2, only the third row gets lottery_money_on.
        if (clickId == helper.getAdapterPosition()) {
            tv.setBackground(context.getResources().getDrawable(R.drawable.lottery_money_on));
            tv.setTextColor(context.getResources().getColor(com.allen.library.R.color.white));
        } else {
            tv.setBackground(context.getResources().getDrawable(R.drawable.lottery_money_un));
            tv.setTextColor(context.getResources().getColor(R.color.black));
        }
    }

    /**
     * Only stores the index; the caller notifies the adapter.
     */
    public void setClickPosition(int id) {
        clickId = id;
    }
}
