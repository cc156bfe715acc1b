/*
 * Binds one list row's click to PlayerListAdapter.onItemClicked, carrying the member and view
 * holder that the row was bound with. convert creates a new instance on each bind, so a rebound
 * row reports the member it was last bound to.
 */
package com.quanelin.myframe.ui.activity.lottery;

import android.view.View;

import com.chad.library.adapter.base.BaseViewHolder;
import com.quanelin.myframe.bean.wheel.LotteryMemberBean;

public final class PlayerItemClickListener implements View.OnClickListener {
    public final PlayerListAdapter adapter;
    public final LotteryMemberBean.LotteryMemberBeanDATADTO member;
    public final BaseViewHolder holder;

    public PlayerItemClickListener(PlayerListAdapter playerListAdapter, LotteryMemberBean.LotteryMemberBeanDATADTO lotteryMemberBeanDATADTO, BaseViewHolder baseViewHolder) {
        this.adapter = playerListAdapter;
        this.member = lotteryMemberBeanDATADTO;
        this.holder = baseViewHolder;
    }

    @Override
    public final void onClick(View view) {
        this.adapter.onItemClicked(this.member, this.holder, view);
    }
}
