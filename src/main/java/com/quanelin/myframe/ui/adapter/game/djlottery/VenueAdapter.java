/*
 * Binds a list of drawable ids to card rows inflated from item_venue_card, and forwards each row
 * tap to the ItemClickListener given at construction.
 */
package com.quanelin.myframe.ui.adapter.game.djlottery;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.norratia.hjhsstwo.R;

import java.util.List;

/**
 * The face-down cards of the dream-lottery venue (RoomLotteryView): each card shows its face
 * (card_flp) under its back (card_flp_back); a tap on a card goes to the listener.
 */
public class VenueAdapter extends RecyclerView.Adapter<VenueAdapter.ViewHolder> {
    private final Context context;
    /**
     * Drawable resource ids, one per card. The list is kept as given, so the caller's changes show
     * after a notify.
     */
    private final List<Integer> images;
    private final ItemClickListener listener;

    public VenueAdapter(Context context, List<Integer> images, ItemClickListener listener) {
        this.context = context;
        this.images = images;
        this.listener = listener;
    }

    public interface ItemClickListener {
        void onItemClick(View view, int position);
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot false lets the RecyclerView add the row itself.
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_venue_card, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        holder.card.setImageResource(images.get(position));
        // The position is read at click time, not at bind time, so it stays right after rows move.
        // It can be RecyclerView.NO_POSITION if the row is being removed.
        holder.itemView.setOnClickListener(v -> listener.onItemClick(v, holder.getAdapterPosition()));
    }

    @Override
    public int getItemCount() {
        return images.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        final ImageView card;

        ViewHolder(View itemView) {
            super(itemView);
            // The image view is looked up once per holder and reused on every bind.
            card = itemView.findViewById(R.id.card_flp);
        }
    }
}
