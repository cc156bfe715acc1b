/*
 * Drives a full-page RecyclerView with one page per room in the given list. Each page holds only a
 * title text, filled with the host's name. The activity serves as the inflater context, and the
 * list is used directly for both count and binding.
 */
package com.quanelin.myframe.ui.adapter.room;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.norratia.hjhsstwo.R;
import com.quanelin.myframe.bean.VideoListBean;
import com.quanelin.myframe.ui.activity.room.RoomMainActivity;

import java.util.List;

/**
 * One full-screen page per live room of the list. A page shows the host's name until the room
 * screen binds its player, header and panels to it.
 */
public class RoomMainAdapter extends RecyclerView.Adapter<RoomMainAdapter.ViewHolder> {
    private final RoomMainActivity activity;
    private final List<VideoListBean.DataDTOX.DataDTO> datas;

    /**
     * The list is kept by reference, not copied. Changes the activity makes to it show up at the
     * next notify, and the size is read afresh on every getItemCount.
     */
    public RoomMainAdapter(RoomMainActivity activity, List<VideoListBean.DataDTOX.DataDTO> datas) {
        this.activity = activity;
        this.datas = datas;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflating with the parent but false for attach gives the page the parent's layout params
        // while leaving the attaching to RecyclerView.
        return new ViewHolder(LayoutInflater.from(activity).inflate(R.layout.item_room_main, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        // Only the host name is bound here; the position indexes straight into the shared list.
        holder.tv_video_title.setText(datas.get(position).getHostName());
    }

    @Override
    public int getItemCount() {
        return datas.size();
    }

    /**
     * Caches the title view once per page so binding skips a findViewById on each reuse.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {
        final TextView tv_video_title;

        ViewHolder(View itemView) {
            super(itemView);
            tv_video_title = itemView.findViewById(R.id.tv_video_title);
        }
    }
}
