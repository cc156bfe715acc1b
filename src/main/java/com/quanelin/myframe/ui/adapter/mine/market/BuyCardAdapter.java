/*
 * Binds the bank cards offered for a buy order to a list row showing the masked card number, bank
 * name, bank icon and a selection mark. The selected row is kept as one index, `clickId`: the
 * constructor seeds it from the data's default flag, and `setClickPosition` moves it later. Each
 * bind compares that index with the row's adapter position to pick the chosen or unchosen
 * drawable.
 */
package com.quanelin.myframe.ui.adapter.mine.market;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.norratia.hjhsstwo.R;
import com.quanelin.myframe.bean.OrderDetailPayBean;
import com.quanelin.myframe.utils.GlideUtils;

import java.util.List;

/**
 * Single-choice adapter whose choice lives in `clickId`, not in the row items.
 */
public class BuyCardAdapter extends BaseQuickAdapter<OrderDetailPayBean.DataDTO.ResultListDTO, BaseViewHolder> {
    private Context context;
    /**
     * Index of the selected row; -1 means no row shows as chosen.
     */
    private  int clickId = -1;
    public BuyCardAdapter(int layoutResId, List<OrderDetailPayBean.DataDTO.ResultListDTO> data,Context con) {
        super(layoutResId, data);
        context = con;
        // The last item flagged `isDv` wins, so flags [false, true, true] leave `clickId` at 2;
        // with no flag it stays -1.
        for (int i=0;i<data.size();i++){
            if(data.get(i).isDv()){
                clickId = i;
            }
        }
    }

    @Override
    protected void convert(BaseViewHolder helper, OrderDetailPayBean.DataDTO.ResultListDTO item) {
        ImageView img_choose = helper.getView(R.id.iv_choose);
        TextView tv_card_num = helper.getView(R.id.card_num);
        tv_card_num.setVisibility(View.VISIBLE);
        String shortNumer = item.getBankAccount();
        // Shows only the last four characters after the prefix string, so "6222001234" shows as
        // prefix + "1234"; an account shorter than four characters throws here.
        tv_card_num.setText(context.getResources().getString(R.string.wh)+shortNumer.substring(shortNumer.length()-4,shortNumer.length()));
        int adapterPosition = helper.getAdapterPosition();
        if (clickId == adapterPosition){
            img_choose.setImageDrawable(context.getResources().getDrawable(R.drawable.ic_choose));
        }else {
            img_choose.setImageDrawable(context.getResources().getDrawable(R.drawable.ic_unchoose));
        }
        helper.setText(R.id.card_name, item.getBankName());

        ImageView iconIv = helper.getView(R.id.icon);
        GlideUtils.loadImage(context, item.getBankIcon(), iconIv, 0, null);
    }
    /**
     * Only stores the index; the caller must notify the adapter so rows rebind and redraw their
     * marks.
     */
    public void setClickPosition(int position){
         clickId = position;
    }
}
