/*
 * Picks one card image per row from the item's draw type, and marks one face-down row as selected.
 * setAsSelect moves that mark and redraws only the rows involved.
 */
package com.quanelin.myframe.ui.adapter.game.djlottery;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.norratia.hjhsstwo.R;
import com.quanelin.myframe.bean.wheel.LotteryMemberBean;

import java.util.List;

/**
 * A watched player's board in the lucky-pool game: each card face up with its tier, or its back
 * when not flipped ("0"); the selected card has the highlighted back.
 */
public class WatchersDataAdapter extends BaseQuickAdapter<LotteryMemberBean.LotteryMemberBeanDATADTO.WatcherTypeSort, BaseViewHolder> {
    /**
     * -1 means no card is selected.
     */
    private int selected = -1;

    public WatchersDataAdapter(int layoutResId, List<LotteryMemberBean.LotteryMemberBeanDATADTO.WatcherTypeSort> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, LotteryMemberBean.LotteryMemberBeanDATADTO.WatcherTypeSort item) {
        ImageView card = helper.getView(R.id.watcher_card);
        // A null draw type is drawn as face down.
        String type = item.getDrawType() == null ? "0" : item.getDrawType();
        switch (type) {
            case "0":
                // Only face-down cards show the selection; a flipped card at the selected position
                // shows its face.
                card.setImageResource(helper.getAdapterPosition() == selected ? R.mipmap.back_card_select : R.mipmap.back_card_venue);
                break;
            case "1":
                card.setImageResource(R.mipmap.card_superior);
                break;
            case "2":
                card.setImageResource(R.mipmap.card_greater);
                break;
            case "3":
                card.setImageResource(R.mipmap.card_grand);
                break;
            case "4":
                card.setImageResource(R.mipmap.card_major);
                break;
            // Any type other than "0" to "4" shows card_minor.
            default:
                card.setImageResource(R.mipmap.card_minor);
                break;
        }
    }

    /**
     * Example: from selected 3, setAsSelect(5) redraws rows 3 and 5; setAsSelect(-1) redraws row 3
     * only and clears the mark. The bounds checks skip positions outside the list.
     */
    public void setAsSelect(int position) {
        int old = selected;
        selected = position;
        if (old >= 0 && old < getItemCount()) {
            notifyItemChanged(old);
        }
        if (position >= 0 && position < getItemCount()) {
            notifyItemChanged(position);
        }
    }
}
