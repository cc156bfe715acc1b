/*
 * Renders each drawn number of one result as a ball, styled by the lottery id modulo 5 given at
 * construction. Remainders 0 and 1 only show the text, 2 shows a die-face image for "1" to "6"
 * without text, and 3 makes the ball 25dp square with its text. Remainder 4 also uses 25dp, shows
 * ball_jia only on the last number, and colours the ball red, blue or green from lists read once
 * from the application's init model. HomeLotteryOpenAdapter and LotteryDetailAdapter create one of
 * these for each row they bind.
 */
package com.quanelin.myframe.ui.adapter.home;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.norratia.hjhsstwo.R;
import com.quanelin.myframe.MyApplication;
import com.quanelin.myframe.bean.LiuHeCaiModel;
import com.quanelin.myframe.utils.ScreenUtils;

import java.util.List;

public class LotteryLotterAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    private Context context;
    private int id;
    /**
     * Colour lists for remainder 4; null when the init model or its data was missing when this
     * adapter was built, in which case balls get no colour.
     */
    private LiuHeCaiModel heCai6;
    /**
     * The list given to the base adapter; its size marks the last position for ball_jia.
     */
    List<String> data;
    public LotteryLotterAdapter(int layoutResId, List<String> data, Context context, int id) {
        super(layoutResId, data);
        this.context = context;
        this.id = id;
        this.data = data;
        if (MyApplication.initActModel!=null&&MyApplication.initActModel.getData()!=null){
             // Read once here, so each new nested adapter sees the init model as it is at that
             // moment.
             heCai6 = MyApplication.initActModel.getData().getLive_config().getHeCai6();
        }
    }


    @Override
    protected void convert(BaseViewHolder helper, String item) {
        TextView ball = helper.getView(R.id.ball);
        TextView ball_jia = helper.getView(R.id.ball_jia);
        // The remainder picks the style, e.g. id 1004 gives 4 and id 1002 gives 2; a negative id
        // gives a negative remainder that matches no case, leaving the row as inflated.
        switch (id % 5) {
            case 0:
                helper.setText(R.id.ball,item);
                break;
            case 1:
                helper.setText(R.id.ball,item);
                break;
            case 2:
                // Only the background changes; any item other than "1" to "6" keeps the view's
                // current background and shows no text.
                if ("1".equals(item)) {
                    ball.setBackground(context.getResources().getDrawable(R.mipmap.saizi_1));
                } else if ("2".equals(item)) {
                    ball.setBackground(context.getResources().getDrawable(R.mipmap.saizi_2));
                } else if ("3".equals(item)) {
                    ball.setBackground(context.getResources().getDrawable(R.mipmap.saizi_3));
                } else if ("4".equals(item)) {
                    ball.setBackground(context.getResources().getDrawable(R.mipmap.saizi_4));
                } else if ("5".equals(item)) {
                    ball.setBackground(context.getResources().getDrawable(R.mipmap.saizi_5));
                } else if ("6".equals(item)) {
                    ball.setBackground(context.getResources().getDrawable(R.mipmap.saizi_6));
                }
                break;
            case 3:
                // Requires the ball's parent to be a LinearLayout; the params are changed in
                // place, so the 25dp size applies at the next layout.
                LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) ball.getLayoutParams();
                layoutParams.height = ScreenUtils.dip2px(mContext,25);
                layoutParams.width = ScreenUtils.dip2px(mContext,25);
                helper.setText(R.id.ball,item);
                break;
            //六合彩
            case 4:
                LinearLayout.LayoutParams layoutParams2 = (LinearLayout.LayoutParams) ball.getLayoutParams();
                layoutParams2.height = ScreenUtils.dip2px(mContext,25);
                layoutParams2.width = ScreenUtils.dip2px(mContext,25);
                // Compares the adapter position with the last index, e.g. 7 numbers puts ball_jia
                // on position 6, and hides it elsewhere because views are recycled.
                int adapterPosition = helper.getAdapterPosition();
                if (data.size()-1==adapterPosition){
                    ball_jia.setVisibility(View.VISIBLE);
                } else {
                    ball_jia.setVisibility(View.GONE);
                }
                helper.setText(R.id.ball,item);
                // Without colour lists the ball keeps its text and the layout's default
                // background.
                if (heCai6==null){
                    return;
                }
                // Red is checked first, then blue, then green, so the first list that contains the
                // number wins; a number in none of them keeps its current background.
                if (heCai6.getReds().contains(item)) {
                    helper.setText(R.id.ball,item);
                    ball.setBackground(context.getResources().getDrawable(R.drawable.ball_red));
                }else  if (heCai6.getBlue().contains(item)) {
                    helper.setText(R.id.ball,item);
                    ball.setBackground(context.getResources().getDrawable(R.drawable.ball_blue));
                }else  if (heCai6.getGreen().contains(item)) {
                    helper.setText(R.id.ball,item);
                    ball.setBackground(context.getResources().getDrawable(R.drawable.ball_greem));
                }
                break;
        }

    }
}
