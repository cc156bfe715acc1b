/*
 * Lists trade types for the account-details filter popup. Each row shows the type's description
 * and is highlighted when its adapter position matches selected. The caller sets the index with
 * setSelected() and then refreshes the adapter; until rows are rebound they keep their old colors.
 */
package com.quanelin.myframe.ui.adapter.mine.account;

import android.content.Context;
import android.widget.TextView;

import butterknife.R;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.quanelin.myframe.bean.TradeTypesBean;

import java.util.List;

/**
 * 账户明细-明细类型
 */
public class PopGameAdapter extends BaseQuickAdapter<TradeTypesBean.DataDTO, BaseViewHolder> {
    private List<TradeTypesBean.DataDTO> data_stustas;
    private int selected = -1;
    private Context context;


    public PopGameAdapter(int layoutResId, List<TradeTypesBean.DataDTO> data, Context context) {
        super(layoutResId, data);
        this.data_stustas = data;
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, TradeTypesBean.DataDTO item) {
        helper.setText(R.id.time, item.getDes());

        // The position is read from the holder at bind time, so the highlight follows an index and
        // not an item. If the list changes order, the highlight stays on the same place in the
        // list.
        int position = helper.getAdapterPosition();//获取该view控件位置
        TextView timeV = helper.getView(R.id.time);
        //选中时变色
        if (position == selected) {
            timeV.setTextColor(context.getResources().getColor(com.allen.library.R.color.white));
            timeV.setBackground(context.getResources().getDrawable(com.norratia.hjhsstwo.R.drawable.mine_btn_login));
        } else {
            timeV.setTextColor(context.getResources().getColor(com.norratia.hjhsstwo.R.color.color_auxiliary_fond_grey));
            timeV.setBackground(context.getResources().getDrawable(com.norratia.hjhsstwo.R.drawable.mine_btn_unlogin_unshape));
        }

    }

    public void setSelected(int position) {
        selected = position;
    }
}
