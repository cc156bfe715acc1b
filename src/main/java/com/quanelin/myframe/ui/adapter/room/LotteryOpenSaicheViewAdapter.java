/*
 * Shows each drawn number for the type 3 draw as text on a rounded rectangle whose color depends
 * on the number. The raw CommonAdapter convert casts each item to String and passes it to the
 * String overload, which builds the drawable and picks one of ten color resources.
 */
package com.quanelin.myframe.ui.adapter.room;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.widget.TextView;

import com.cxz.xrecyclerview.rvadapter.CommonAdapter;
import com.cxz.xrecyclerview.rvadapter.base.BaseViewHolder;
import com.norratia.hjhsstwo.R;

import java.util.List;

/**
 * The class extends the raw CommonAdapter type, so items arrive as Object. Every item has to be a
 * String, or the cast in convert throws ClassCastException.
 */
public class LotteryOpenSaicheViewAdapter extends CommonAdapter {
    private Context mContext;

    public LotteryOpenSaicheViewAdapter(Context context, int layoutResId, List data) {
        super(context, layoutResId, data);
        mContext = context;
    }

    @Override
    protected void convert(BaseViewHolder holder, Object o, int position) {
        convert(holder,(String)o,position);
    }

    protected void convert(BaseViewHolder holder, String s, int position) {
        // A new drawable on each bind keeps each cell's color independent of the other cells.
        GradientDrawable drawable = new GradientDrawable();
        drawable.setShape(GradientDrawable.RECTANGLE);
        drawable.setGradientType(GradientDrawable.RECTANGLE);
        // The corner radius of 10 is in pixels, and the fill is the solid color chosen below.
        drawable.setCornerRadius(10);
        TextView tvOpenLotteryNum = (TextView) holder.getView(R.id.tv_open_lottery_num);
        tvOpenLotteryNum.setText(s);

        // Matching uses exact two-character strings: 01 through 09 map to colors 1 to 9. Anything
        // else falls through to saiche_0, such as 10, an unpadded 1 or a value with spaces. So 10
        // and 1 get the same color.
        if (s.equals("01")){
            drawable.setColor(mContext.getResources().getColor(R.color.room_open_lottery_saiche_1));
        }else if (s.equals("02")){
            drawable.setColor(mContext.getResources().getColor(R.color.room_open_lottery_saiche_2));
        }else if (s.equals("03")){
            drawable.setColor(mContext.getResources().getColor(R.color.room_open_lottery_saiche_3));
        }else if (s.equals("04")){
            drawable.setColor(mContext.getResources().getColor(R.color.room_open_lottery_saiche_4));
        }else if (s.equals("05")){
            drawable.setColor(mContext.getResources().getColor(R.color.room_open_lottery_saiche_5));
        }else if (s.equals("06")){
            drawable.setColor(mContext.getResources().getColor(R.color.room_open_lottery_saiche_6));
        }else if (s.equals("07")){
            drawable.setColor(mContext.getResources().getColor(R.color.room_open_lottery_saiche_7));
        }else if (s.equals("08")){
            drawable.setColor(mContext.getResources().getColor(R.color.room_open_lottery_saiche_8));
        }else if (s.equals("09")){
            drawable.setColor(mContext.getResources().getColor(R.color.room_open_lottery_saiche_9));
        }else{
            drawable.setColor(mContext.getResources().getColor(R.color.room_open_lottery_saiche_0));
        }

        // Setting the background in every bind replaces the drawable a recycled cell had for its
        // previous number.
        tvOpenLotteryNum.setBackground(drawable);
    }
}
