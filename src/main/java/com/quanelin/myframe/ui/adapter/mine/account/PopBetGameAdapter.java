/*
 * Backs the game picker in the account-details popup. Each row shows a game name and looks
 * selected when its adapter position equals selected. setSelected() only records the index, so the
 * popup must refresh the adapter afterwards for convert() to restyle the rows.
 */
package com.quanelin.myframe.ui.adapter.mine.account;

import android.content.Context;
import android.widget.TextView;

import butterknife.R;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.quanelin.myframe.bean.GameListBean1;

import java.util.List;

/**
 * 账户明细-游戏记录弹出窗 adapter
 */
public class PopBetGameAdapter extends BaseQuickAdapter<GameListBean1.DataDTO, BaseViewHolder> {
    private List<GameListBean1.DataDTO> data_stustas;
    /**
     * -1 is the starting value, so no game is highlighted when the list first shows.
     */
    private int selected = -1;
    private Context context;


    public PopBetGameAdapter(int layoutResId, List<GameListBean1.DataDTO> data, Context context){
        super(layoutResId,data);
        this.data_stustas = data;
        this.context=context;
    }

    @Override
    protected void convert(BaseViewHolder helper, GameListBean1.DataDTO item) {

        int position = helper.getAdapterPosition();
        TextView timeV = helper.getView(R.id.time);

        timeV.setText(item.getName());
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
