/*
 * Shows lottery members with avatar, nickname, live marker and prize, and tracks one highlighted
 * row by its position in currentIndex. convert renders a row and attaches a
 * PlayerItemClickListener. That listener calls onItemClicked, which clears the old highlight,
 * stores the new index, lights the clicked row and notifies the PlayerLisItemClickListener.
 * setClickable can block selection entirely.
 */
package com.quanelin.myframe.ui.activity.lottery;

import android.content.Context;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.fanwe.library.view.CircleImageView;
import com.norratia.hjhsstwo.R;
import com.quanelin.myframe.bean.wheel.LotteryMemberBean;
import com.quanelin.myframe.utils.GlideUtils;

import java.util.List;

public class PlayerListAdapter extends BaseQuickAdapter<LotteryMemberBean.LotteryMemberBeanDATADTO, BaseViewHolder> {
    private Context context;
    private PlayerLisItemClickListener playerLisItemClickListener;
    /**
     * Position of the highlighted member in getData(). It starts at 0, so the first row glows
     * until another row is chosen.
     */
    private Integer currentIndex = 0;
    /**
     * When false, onItemClicked returns at once, leaving the selection and the callback untouched.
     */
    private boolean globalParent = true;

    public PlayerListAdapter(Context context,int dynamicLayoutId, List<LotteryMemberBean.LotteryMemberBeanDATADTO> dynamicBeanList,PlayerLisItemClickListener playerLisItemClickListener) {
        super(dynamicLayoutId, dynamicBeanList);
        this.context = context;
        this.playerLisItemClickListener = playerLisItemClickListener;
    }

    @Override
    protected void convert(final BaseViewHolder helper, final LotteryMemberBean.LotteryMemberBeanDATADTO playerDotBean) {
        CircleImageView userHeadImg = helper.getView(R.id.user_head);
        GlideUtils.loadImage(context, playerDotBean.getHeadImage(), userHeadImg,R.mipmap.ic_default_head, null);
        helper.setText(R.id.user_id_name, playerDotBean.getNickName());
        helper.getView(R.id.globalParent).setOnClickListener(new PlayerItemClickListener(this, playerDotBean, helper));

        // A status of 0 shows the live marker. Any other value hides it but keeps its space,
        // because it uses INVISIBLE rather than GONE.
        if(playerDotBean.getStatus() == 0){
            helper.getView(R.id.live).setVisibility(View.VISIBLE);
        }else{
            helper.getView(R.id.live).setVisibility(View.INVISIBLE);
        }

        // indexOf matches with equals and returns the first hit, so among equal beans only the
        // first occurrence can match currentIndex.
        if(getData().indexOf(playerDotBean) == currentIndex) {
            helper.getView(R.id.live_glow1).setVisibility(View.VISIBLE);
            helper.getView(R.id.live_glow).setVisibility(View.VISIBLE);
        }else {
            helper.getView(R.id.live_glow1).setVisibility(View.INVISIBLE);
            helper.getView(R.id.live_glow).setVisibility(View.INVISIBLE);
        }
        if(playerDotBean.getPrize() != null) {
            helper.setText(R.id.user_win_prize, playerDotBean.getPrize().toString());
        }else {
            helper.setText(R.id.user_win_prize, "0.0");
        }
    }

    /**
     * 点击回调
     */
    public void onItemClicked(LotteryMemberBean.LotteryMemberBeanDATADTO playerDotBean, BaseViewHolder helper, View view) {
        if(!globalParent) {
            return;
        }
        // The old row is only scheduled for rebinding. By the time convert runs, currentIndex
        // already holds the new position, so that row's glow is turned off.
        setAsUnselect(currentIndex);
        currentIndex = getData().indexOf(playerDotBean);
        // The clicked row is lit directly on its holder instead of waiting for a rebind.
        helper.getView(R.id.live_glow1).setVisibility(View.VISIBLE);
        helper.getView(R.id.live_glow).setVisibility(View.VISIBLE);
        playerLisItemClickListener.onPlayersItemClick(view, currentIndex, playerDotBean);

    }

    /**
     * 恢复默认状态
     */
    public void setAsUnselect(int position) {
        getData().get(position).setSelected(false);
        notifyItemChanged(position);
    }
    /**
     * item回调点击接口
     */
    public interface PlayerLisItemClickListener {
        /**
         * 点击回调
         * @param v view
         * @param position 点击item的位置
         * @param playerDotBean bean对象
         */
        void onPlayersItemClick(View v, int position, LotteryMemberBean.LotteryMemberBeanDATADTO playerDotBean);
    }

    public void setClickable(boolean globalParent) {
        this.globalParent = globalParent;
    }

    public void setShowLive0(boolean showLive) {
        try {
            getData().get(0).setShowLive(showLive);
            notifyItemChanged(0);
        }catch (Exception e) {

        }
    }
}
