/*
 * Renders each betting option of a lottery room as its info text and odds. The info label gets a
 * rounded background: main_red with white text when the option's flag is set, and white with black
 * text otherwise.
 */
package com.quanelin.myframe.ui.adapter.room;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.widget.TextView;

import com.cxz.xrecyclerview.rvadapter.CommonAdapter;
import com.cxz.xrecyclerview.rvadapter.base.BaseViewHolder;
import com.norratia.hjhsstwo.R;
import com.quanelin.myframe.bean.room.LotteryRoomModel;

import java.util.List;

public class LotteryOddsViewAdapter extends CommonAdapter<LotteryRoomModel.DataBean.MethodsBean.GamesBean> {
    private Context mContext;
    public LotteryOddsViewAdapter(Context context, int layoutResId, List<LotteryRoomModel.DataBean.MethodsBean.GamesBean> data) {
        super(context, layoutResId, data);
        mContext = context;
    }

    @Override
    protected void convert(BaseViewHolder holder, LotteryRoomModel.DataBean.MethodsBean.GamesBean gamesBean, int position) {
        // A new drawable is built on each bind, so rows never share one background instance, and
        // changing one row's color cannot repaint another row.
        GradientDrawable drawable = new GradientDrawable();
        drawable.setShape(GradientDrawable.RECTANGLE);
        drawable.setGradientType(GradientDrawable.RECTANGLE);
        // Only setColor is applied below, so the drawable paints a solid fill with corners rounded
        // by 10 pixels.
        drawable.setCornerRadius(10);
        TextView tvBettingNum = (TextView) holder.getView(R.id.tv_lottery_betting_num);
        TextView tvBettingOdds = (TextView) holder.getView(R.id.tv_lottery_betting_odds);
        tvBettingNum.setText(gamesBean.getInfo());
        tvBettingOdds.setText(gamesBean.getOdds());

        // Both branches set the fill and the text color, so a recycled view never keeps the
        // selected look of its previous option.
        if (gamesBean.isFlag()){
            drawable.setColor(mContext.getResources().getColor(R.color.main_red));
            tvBettingNum.setTextColor(mContext.getResources().getColor(R.color.white));
        }else{
            drawable.setColor(mContext.getResources().getColor(R.color.white));
            tvBettingNum.setTextColor(mContext.getResources().getColor(R.color.black));
        }
        // Only the info label gets the drawable. The odds label keeps its layout styling.
        tvBettingNum.setBackground(drawable);
    }


}
