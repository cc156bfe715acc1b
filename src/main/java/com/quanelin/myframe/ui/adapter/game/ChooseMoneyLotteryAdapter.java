/*
 * Shows a list of amount strings and highlights the single row whose adapter position equals
 * clickId: lottery_money_on with white text for that row, and lottery_money_un with black text for
 * the rest.
 */
package com.quanelin.myframe.ui.adapter.game;

import android.content.Context;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.norratia.hjhsstwo.R;

import java.util.List;

public class ChooseMoneyLotteryAdapter extends BaseQuickAdapter<String, BaseViewHolder> {
    private Context context;
    /**
     * Starts at -1, so no row is highlighted until a position is set.
     */
    private int clickId=-1;
    public ChooseMoneyLotteryAdapter(int layoutResId, List<String> data, Context context) {
        super(layoutResId, data);
        this.context=context;
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        LinearLayout ll=helper.getView(R.id.item_layout);
        TextView tv=helper.getView(R.id.money);
        TextView fuhao=helper.getView(R.id.fuhao);
        helper.setText(R.id.money,item);
        // Matching is by position, not by amount, so two equal strings are highlighted separately.
        int lastPosition = helper.getAdapterPosition();
        if (clickId==lastPosition) {
            ll.setBackground(context.getResources().getDrawable(R.drawable.lottery_money_on));
            tv.setTextColor(context.getResources().getColor(com.allen.library.R.color.white));
            fuhao.setTextColor(context.getResources().getColor(com.allen.library.R.color.white));
        } else {
            ll.setBackground(context.getResources().getDrawable(R.drawable.lottery_money_un));
            tv.setTextColor(context.getResources().getColor(R.color.black));
            fuhao.setTextColor(context.getResources().getColor(R.color.black));
        }
    }

    /**
     * Only stores the position. Rows change their look only when they are bound again, so the
     * caller must refresh the adapter after this.
     */
    public void setClickPosition(int id){
        clickId=id;

    }

}
