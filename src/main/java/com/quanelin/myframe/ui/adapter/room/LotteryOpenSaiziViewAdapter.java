/*
 * Maps each drawn value, held as a string, onto a die image and also writes the same string into
 * the row's number text. The matching is exact string equality against "1" through "6".
 */
package com.quanelin.myframe.ui.adapter.room;

import android.content.Context;
import android.widget.ImageView;

import com.cxz.xrecyclerview.rvadapter.CommonAdapter;
import com.cxz.xrecyclerview.rvadapter.base.BaseViewHolder;
import com.norratia.hjhsstwo.R;

import java.util.List;

/**
 * Dice draws: each number 1 to 6 is shown as its die face (saizi_N); anything else as text.
 */
public class LotteryOpenSaiziViewAdapter extends CommonAdapter<String> {
    private Context mContext;

    public LotteryOpenSaiziViewAdapter(Context context, int layoutResId, List<String> data) {
        super(context, layoutResId, data);
        mContext = context;
    }

    @Override
    protected void convert(BaseViewHolder holder, String s, int position) {
        ImageView ivSaizi = holder.getView(R.id.iv_open_lottery_saizi);
        // A switch on a String calls its hashCode, so a null item throws a NullPointerException
        // here. Values such as " 3" or "03" match no case.
        switch (s) {
            case "1":
                ivSaizi.setImageResource(R.mipmap.saizi_1);
                break;
            case "2":
                ivSaizi.setImageResource(R.mipmap.saizi_2);
                break;
            case "3":
                ivSaizi.setImageResource(R.mipmap.saizi_3);
                break;
            case "4":
                ivSaizi.setImageResource(R.mipmap.saizi_4);
                break;
            case "5":
                ivSaizi.setImageResource(R.mipmap.saizi_5);
                break;
            case "6":
                ivSaizi.setImageResource(R.mipmap.saizi_6);
                break;
            default:
                // The image is cleared rather than left untouched so that a recycled row does not
                // keep a die face from an earlier value. For example, "7" shows no image.
                ivSaizi.setImageDrawable(null);
                break;
        }
        // The text is set for every value, including "1" to "6", so the number shows beside its
        // die face.
        holder.setText(R.id.tv_open_lottery_num, s);
    }
}
