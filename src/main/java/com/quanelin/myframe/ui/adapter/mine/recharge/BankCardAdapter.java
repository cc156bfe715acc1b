/*
 * Binds bank card rows showing each bank's name and icon, with a chosen or unchosen marker. The
 * chosen row is the one whose position equals clickId, which is set from outside through
 * setClickPosition.
 */
package com.quanelin.myframe.ui.adapter.mine.recharge;

import android.content.Context;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.norratia.hjhsstwo.R;
import com.quanelin.myframe.bean.BankInfoBean;
import com.quanelin.myframe.utils.GlideUtils;

import java.util.List;

public class BankCardAdapter extends BaseQuickAdapter<BankInfoBean.DataDTO, BaseViewHolder> {
    private Context context;
    /**
     * Never initialized, so it starts at 0 and the first row shows as chosen until
     * setClickPosition is called.
     */
    private int clickId;
    public BankCardAdapter(int layoutResId, List<BankInfoBean.DataDTO> data, Context context) {
        super(layoutResId, data);
        this.context=context;
    }

    @Override
    protected void convert(BaseViewHolder helper, BankInfoBean.DataDTO item) {
        ImageView choose=helper.getView(R.id.iv_choose);
        int cruposition=helper.getAdapterPosition();
        if(clickId==cruposition){
            choose.setImageDrawable(context.getResources().getDrawable(R.drawable.ic_choose));
        }else {
            choose.setImageDrawable(context.getResources().getDrawable(R.drawable.ic_unchoose));
        }
        helper.setText(R.id.card_name,item.getBankName());
        ImageView icon=helper.getView(R.id.icon);
        GlideUtils.loadImage(context,item.getBankIcon(),icon,0,null);
    }
    /**
     * Only stores the position; the marker changes once the rows are rebound.
     */
    public void setClickPosition(int po){
        clickId=po;
    }
}
