/*
 * Shows CardModel items as cards with a front image and a back image stacked in the same row. The
 * model's open flag picks which one is visible, and only the back image reacts to clicks, passing
 * the position to the listener until setAsEnded is called. Each setter changes the model in the
 * adapter's data and then calls notifyItemChanged, so convert runs again and the views follow the
 * model.
 */
package com.quanelin.myframe.ui.adapter.game.djlottery;

import android.content.Context;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.norratia.hjhsstwo.R;
import com.quanelin.myframe.CardModel;

import java.util.List;

public class ItemAdapter extends BaseQuickAdapter<CardModel, BaseViewHolder> {
    private final ItemClickListener itemClickListener;
    private final Context context;
    private View view;

    public ItemAdapter(int layoutResId, Context context, List<CardModel> data, ItemClickListener listener) {
        super(layoutResId, data);
        this.context = context;
        this.itemClickListener = listener;
    }

    public interface ItemClickListener {
        void onItemClick(View view, int position);
    }

    @Override
    protected void convert(BaseViewHolder helper, CardModel item) {
        // indexOf returns the first element equal to the item, so two items equal under
        // CardModel.equals would report the same position to the click listener.
        int position = getData().indexOf(item);
        ImageView onCard = helper.getView(R.id.item_image);
        ImageView backCard = helper.getView(R.id.item_image_back);

        onCard.setImageResource(item.getImageResourceId());
        backCard.setImageResource(item.getImageResourceBGId());
        // A card that is not open shows its front image; an open card shows its back image, and
        // that is the only image with a click listener.
        if (!item.isOpen()){
            backCard.setVisibility(View.INVISIBLE);
            onCard.setVisibility(View.VISIBLE);
        }else{
            backCard.setVisibility(View.VISIBLE);
            onCard.setVisibility(View.INVISIBLE);
        }
        // The listener is set again on every bind, replacing the previous one, so the position it
        // reports always matches the latest bind.
        backCard.setOnClickListener(v -> {
            // gameEnded is read when the click happens, not at bind time, so setAsEnded also stops
            // clicks on rows that are already visible.
            if (!gameEnded) {
                itemClickListener.onItemClick(v, position);
            }
        });
    }

    public Boolean checkIfOpen(int position) {
        return getData().get(position).isOpen();
    }

    @Override
    public int getItemCount() {
        return getData().size();
    }

    /**
     * Starts false and is only ever set to true; nothing in this adapter resets it.
     */
    private Boolean gameEnded = false;

    /**
     * Clears the open flag, so the front image is shown again after the rebind.
     */
    public void setOpen(int position) {
        getData().get(position).setOpen(false);
        notifyItemChanged(position);
    }

    /**
     * Replaces the front image; a position outside the data throws inside the try and is only
     * logged, with no rebind.
     */
    public void setStringSource(int position, int stringSource) {
        try {
            CardModel cardModel = getData().get(position);
            cardModel.setImageResourceId(stringSource);
            notifyItemChanged(position);
        } catch (Exception ex) {
            Log.d("setStringSource", "Fail");
        }
    }

    public void setAsUnselect(int position) {
        // Plain back image used for a card that is not selected.
        getData().get(position).setImageResourceBGId(R.mipmap.back_card_venue);
        notifyItemChanged(position);
    }

    public void setAsSelect(int position) {
        // Back image used for the selected card; the caller must switch the previous selection
        // back through setAsUnselect.
        getData().get(position).setImageResourceBGId(R.mipmap.back_card_select);
        notifyItemChanged(position);
    }

    public void setAsEnded() {
        gameEnded = true;
    }

    public void setClose(int position) {
        getData().get(position).setOpen(false);
        notifyItemChanged(position);
    }
}
