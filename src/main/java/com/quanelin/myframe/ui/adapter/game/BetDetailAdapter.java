package com.quanelin.myframe.ui.adapter.game;

import android.content.Context;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.norratia.hjhsstwo.R;
import com.quanelin.myframe.bean.LotteryOutInitBean;
import com.quanelin.myframe.utils.CommonUtil;

import java.util.List;

/**
 * The chosen games of the bet popup: name, odds and stake; the delete button (item child click)
 * takes a game out of the bet.
 */
public class BetDetailAdapter extends BaseQuickAdapter<LotteryOutInitBean.DataDTO.MethodsDTO.GamesDTO, BaseViewHolder> {
    private Context context;

    public BetDetailAdapter(int layoutResId, List<LotteryOutInitBean.DataDTO.MethodsDTO.GamesDTO> data, Context context) {
        super(layoutResId, data);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, LotteryOutInitBean.DataDTO.MethodsDTO.GamesDTO item) {
        helper.setText(R.id.bet_name, item.getInfo());
        helper.setText(R.id.bet_odds, "赔率" + item.getOdds());
        helper.setText(R.id.bet_money, CommonUtil.double2Str(item.getMoney()) + "元");
        helper.addOnClickListener(R.id.bet_delete);
    }
}
