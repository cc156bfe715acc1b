/*
 * Renders each lottery result string as one ball in a row, styled by the type passed at
 * construction rather than by the item. Types 0 and 1 only show the text. Type 2 shows no text and
 * uses a die-face image for "1" to "6". Type 3 makes the ball 22dp square, colours it by its
 * two-digit number and shows the text. Type 4 shows the text, makes the ball_jia view visible only
 * on the last item, and picks a red, blue or green ball from colour lists read once from the
 * application's init model. Any other type leaves the row as inflated.
 */
package com.quanelin.myframe.ui.adapter.game;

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

public class LotteryLotterNewAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    private Context context;
    /**
     * Colour lists used by type 4; set only in the constructor and stays null when the init model
     * or its data was missing at that moment, which makes type 4 skip the colouring.
     */
    private LiuHeCaiModel heCai6;
    /**
     * Same list handed to the base adapter; type 4 uses its size to tell which position is the
     * last.
     */
    List<String> data;

    public LotteryLotterNewAdapter(int layoutResId, List<String> data, Context context,int type) {
        super(layoutResId, data);
        this.context = context;
        this.type = type;
        this.data = data;
        // Read once here, so later changes to the init model do not reach an adapter that already
        // exists.
        if (MyApplication.initActModel!=null&&MyApplication.initActModel.getData()!=null){
            heCai6 = MyApplication.initActModel.getData().getLive_config().getHeCai6();
        }
    }

    /**
     * Fixed for the adapter's lifetime; every row uses the same branch of the switch in convert.
     */
    private int type;

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        TextView ball = helper.getView(R.id.ball);
        TextView ball_jia = helper.getView(R.id.ball_jia);
        switch (type){
            case 0:
                helper.setText(R.id.ball,item);
                break;
            case 1:
                helper.setText(R.id.ball,item);
                break;
            case 2:
                // Die faces: only the background changes and no text is set; an item outside "1"
                // to "6" keeps whatever background the view already has.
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
            //赛车
            case 3:
                // The cast requires the ball's parent to be a LinearLayout; the params object is
                // changed in place, so both sides become 22dp when the view is laid out.
                LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) ball.getLayoutParams();
                layoutParams.height = ScreenUtils.dip2px(mContext,22);
                layoutParams.width = ScreenUtils.dip2px(mContext,22);
                if ("01".equals(item)) {
                    ball.setBackgroundColor(context.getResources().getColor(R.color.room_open_lottery_saiche_1));
                } else if ("02".equals(item)) {
                    ball.setBackgroundColor(context.getResources().getColor(R.color.room_open_lottery_saiche_2));
                } else if ("03".equals(item)) {
                    ball.setBackgroundColor(context.getResources().getColor(R.color.room_open_lottery_saiche_3));
                } else if ("04".equals(item)) {
                    ball.setBackgroundColor(context.getResources().getColor(R.color.room_open_lottery_saiche_4));
                } else if ("05".equals(item)) {
                    ball.setBackgroundColor(context.getResources().getColor(R.color.room_open_lottery_saiche_5));
                } else if ("06".equals(item)) {
                    ball.setBackgroundColor(context.getResources().getColor(R.color.room_open_lottery_saiche_6));
                } else if ("07".equals(item)) {
                    ball.setBackgroundColor(context.getResources().getColor(R.color.room_open_lottery_saiche_7));
                } else if ("08".equals(item)) {
                    ball.setBackgroundColor(context.getResources().getColor(R.color.room_open_lottery_saiche_8));
                } else if ("09".equals(item)) {
                    ball.setBackgroundColor(context.getResources().getColor(R.color.room_open_lottery_saiche_9));
                } else if ("10".equals(item)) {
                    // "10" is the one number that does not follow the pattern and uses the
                    // room_open_lottery_saiche_0 colour.
                    ball.setBackgroundColor(context.getResources().getColor(R.color.room_open_lottery_saiche_0));
                }
                helper.setText(R.id.ball,item);
                break;
            //六合彩
            case 4:
                // Only the final item shows ball_jia, e.g. with 7 numbers, position 6; the other
                // positions hide it explicitly because recycled views may still show it from an
                // earlier bind.
                int adapterPosition = helper.getAdapterPosition();
                if (data.size()-1==adapterPosition){
                    ball_jia.setVisibility(View.VISIBLE);
                } else {
                    ball_jia.setVisibility(View.GONE);
                }
                helper.setText(R.id.ball,item);
                // With no colour lists the ball keeps its text and the layout's default
                // background.
                if (heCai6==null){
                    return;
                }
                // Checked in order red, blue, green, so a number found in several lists takes the
                // first match; a number in none keeps its current background.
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
