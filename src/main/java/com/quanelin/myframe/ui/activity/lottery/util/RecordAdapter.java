/*
 * Binds one win record per list row: the player's nickname, prize and update time, plus a category
 * label derived from the win id.
 */
package com.quanelin.myframe.ui.activity.lottery.util;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.norratia.hjhsstwo.R;
import com.quanelin.myframe.bean.wheel.WheelListBean;

import java.util.List;

public class RecordAdapter extends BaseQuickAdapter<WheelListBean.WheelListBeanDATADTO.WheelListBeanDATADTO2, BaseViewHolder> {
    public RecordAdapter(int layoutResId, List<WheelListBean.WheelListBeanDATADTO.WheelListBeanDATADTO2> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, WheelListBean.WheelListBeanDATADTO.WheelListBeanDATADTO2 item) {
        helper.setText(R.id.name_player, item.getNickName());
        String winString;
        // Same id-to-category mapping as the scoreboard: 1 Supreme, 2 Greater, 3 Grand, 4 Major,
        // and any other id Minor.
        switch (item.getWinId()) {
            case 1:
                winString = "Supreme";
                break;
            case 2:
                winString = "Greater";
                break;
            case 3:
                winString = "Grand";
                break;
            case 4:
                winString = "Major";
                break;
            default:
                winString = "Minor";
                break;
        }
        // The prize is turned into text with toString, so a null prize throws here before the win
        // and time texts are set.
        helper.setText(R.id.player_amount, item.getPrize().toString());
        helper.setText(R.id.player_win, winString);
        helper.setText(R.id.player_time, item.getUpdateTime());
    }
}
