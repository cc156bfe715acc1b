/*
 * Binds USDT recharge channel rows showing the channel name and a selection highlight. clickId
 * holds the selected position and is replaced through setClickPosition; convert compares each
 * row's position with it to set the tip icon, the text colour and the background of the relative
 * layout.
 */
package com.quanelin.myframe.ui.adapter.mine.recharge;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.norratia.hjhsstwo.R;
import com.quanelin.myframe.bean.USDTListBean;

import java.util.List;

public class RechargeusdtAdapter extends BaseQuickAdapter<USDTListBean.DataDTOX.DataDTO, BaseViewHolder> {
    private Context context;
    /**
     * -1 means no channel is selected, since adapter positions start at 0.
     */
    private int clickId=-1;

    public RechargeusdtAdapter(int layoutResId, List<USDTListBean.DataDTOX.DataDTO> data, Context context) {
        super(layoutResId, data);
        this.context=context;
    }

    @Override
    protected void convert(BaseViewHolder helper, USDTListBean.DataDTOX.DataDTO item) {
        TextView textView=helper.getView(R.id.tv_style);
        RelativeLayout relativeLayout=helper.getView(R.id.layout);
        ImageView imageView=helper.getView(R.id.icon_tip);
        TextView textView1=helper.getView(R.id.youhui);
        // The youhui label is hidden on every row regardless of the item.
        textView1.setVisibility(View.GONE);
        textView.setText(item.getChannel_name());
        if (clickId==helper.getAdapterPosition()){
            imageView.setVisibility(View.VISIBLE);
            textView.setTextColor(context.getResources().getColor(R.color.main_red));
            relativeLayout.setBackground(context.getResources().getDrawable(R.drawable.rechare_style_select_bg));
        }else {
            imageView.setVisibility(View.GONE);
            textView.setTextColor(context.getResources().getColor(R.color.black));
            relativeLayout.setBackground(context.getResources().getDrawable(R.drawable.rechare_style_unselect_bg));
        }


    }

    /**
     * Stores the position only; rows must be rebound before the highlight moves.
     */
    public void setClickPosition(int position){
       clickId=position;
    }
}
