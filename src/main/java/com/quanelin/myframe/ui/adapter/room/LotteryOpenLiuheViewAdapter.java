/*
 * Shows one drawn number per cell for the type 4 draw built by LotteryTypeOpenLotteryViewAdapter.
 * Each cell gets a round red, blue or green background depending on which color list of the HeCai6
 * config, read from MyApplication.initActModel, contains the number. The cell at position 6 is
 * restyled as a small plain separator.
 */
package com.quanelin.myframe.ui.adapter.room;

import android.content.Context;
import android.widget.TextView;

import com.cxz.xrecyclerview.rvadapter.CommonAdapter;
import com.cxz.xrecyclerview.rvadapter.base.BaseViewHolder;
import com.norratia.hjhsstwo.R;
import com.quanelin.myframe.MyApplication;
import com.quanelin.myframe.bean.LiuHeCaiModel;

import java.util.List;

public class LotteryOpenLiuheViewAdapter extends CommonAdapter<String> {
    private Context mContext;
    LiuHeCaiModel heCai6 =new LiuHeCaiModel();

    public LotteryOpenLiuheViewAdapter(Context context, int layoutResId, List<String> data) {
        super(context, layoutResId, data);
        mContext = context;
    }

    @Override
    protected void convert(BaseViewHolder holder, String s, int position) {
        MyApplication.getInstances();
        // The config is read again from the application model on every bind, which replaces the
        // empty model the heCai6 field starts with.
        heCai6= MyApplication.initActModel.getData().getLive_config().getHeCai6();
        TextView tvOpenLotteryNum = (TextView) holder.getView(R.id.tv_open_lottery_num);


        // The loops run in order red, blue, green, so a number found in more than one list ends
        // with the last match. A number found in none keeps whatever background the recycled view
        // already had.
        List<String> reds = heCai6.getReds();
        for (int i = 0; i <reds.size() ; i++) {
            String reda = reds.get(i);
            if(reda.equals(s)){
                tvOpenLotteryNum.setBackground(mContext.getResources().getDrawable(R.drawable.bg_round_red,null));
            }
        }
        List<String> blue = heCai6.getBlue();
        for (int j = 0; j <blue.size() ; j++) {
            String bluea = blue.get(j);

            if(bluea.equals(s)){
                tvOpenLotteryNum.setBackground(mContext.getResources().getDrawable(R.drawable.bg_round_blue,null));
            }
        }
        List<String> green = heCai6.getGreen();
        for (int k = 0; k <green.size() ; k++) {
            String greena = green.get(k);

            if(greena.equals(s)){
                tvOpenLotteryNum.setBackground(mContext.getResources().getDrawable(R.drawable.bg_round_green,null));
            }
        }

        // Index 6 holds the "+" separator inserted by LotteryTypeOpenLotteryViewAdapter, so its
        // background is cleared and the view is set to 10 pixels wide and high.
        if(position ==6 ){
            tvOpenLotteryNum.setBackground(null);
            tvOpenLotteryNum.setWidth(10);
            tvOpenLotteryNum.setHeight(10);
        }

        tvOpenLotteryNum.setText(s);
    }
}
