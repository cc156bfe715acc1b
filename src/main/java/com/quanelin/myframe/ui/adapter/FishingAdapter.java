/*
 * Binds betting-record rows (profit, total bet, game id and time) with alternating row
 * backgrounds. Tapping a row's game id passes it to CommonUtil.copyText and shows a toast naming
 * it. convert runs for each bound row and reads only the item and the holder's position.
 */
package com.quanelin.myframe.ui.adapter;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.Toast;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.norratia.hjhsstwo.R;
import com.quanelin.myframe.bean.BettingRecordBean;
import com.quanelin.myframe.utils.CommonUtil;

import java.util.List;

public class FishingAdapter extends BaseQuickAdapter<BettingRecordBean.DataDTOX.DataDTO, BaseViewHolder> {
    /**
     * Used for resources, the copy helper and toasts, so it must be non-null for every bind and
     * click.
     */
    private Context context;
    public FishingAdapter(int layoutResId, List<BettingRecordBean.DataDTOX.DataDTO> data, Context context) {
        super(layoutResId, data);
        this.context=context;
    }

    @Override
    protected void convert(BaseViewHolder helper, BettingRecordBean.DataDTOX.DataDTO item) {
        int lastPosition = helper.getPosition();
        LinearLayout ll=helper.getView(R.id.item_bg);
        // Even positions get white and odd ones color_bg: rows 0, 1, 2 read white, color_bg,
        // white, which gives stripes.
        if (lastPosition % 2 == 0) {
            ll.setBackgroundColor(context.getResources().getColor(com.allen.library.R.color.white));
        } else {
            ll.setBackgroundColor(context.getResources().getColor(R.color.color_bg));
        }
        // Profit and total bet go through Double.valueOf and then CommonUtil.double2Str before
        // display.
        helper.setText(R.id.tv_ylje, CommonUtil.double2Str(Double.valueOf(item.getProfit())));
        helper.setText(R.id.tv_money, CommonUtil.double2Str(Double.valueOf(item.getAll_bet())));
        helper.setText(R.id.tv_num,item.getGame_id());
        helper.setText(R.id.tv_time,item.getCreate_time());
        // The listener is set again on every bind, so a recycled view copies the id of the item it
        // now shows, not the one it showed before.
        helper.getView(R.id.tv_num).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                CommonUtil.copyText(context,item.getGame_id());
                // The toast text is the yfzfdh string with the game id appended.
                Toast.makeText(context,context.getResources().getString(R.string.yfzfdh)+item.getGame_id(),Toast.LENGTH_SHORT).show();
            }
        });


    }
}
