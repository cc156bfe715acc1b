package com.quanelin.myframe.ui.widget.room.message.recycler;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;

import com.fanwe.library.adapter.SDRecyclerAdapter;
import com.fanwe.library.adapter.viewholder.SDRecyclerViewHolder;
import com.norratia.hjhsstwo.R;
import com.quanelin.im.model.CustomMsg;
import com.quanelin.myframe.bean.Person;
import com.quanelin.myframe.ui.adapter.room.viewholder.MsgPopHolder;
import com.quanelin.myframe.ui.adapter.room.viewholder.MsgProViewerJoinViewHolder;
import com.quanelin.myframe.ui.adapter.room.viewholder.MsgRoomLotteryViewHolder;
import com.quanelin.myframe.ui.widget.room.message.MessageLayoutInflater;
import com.quanelin.myframe.ui.widget.room.message.RoomMsgClick;

import java.util.ArrayList;
import java.util.List;

/**
 * The chat rows of a room. Pop messages (2), viewer joins (5) and lottery lines (101) have their
 * own holders; every other type is built by MessageLayoutInflater. A tap on a row goes to the
 * RoomMsgClick.
 */
public class MessageAdapter extends SDRecyclerAdapter<CustomMsg> {
    private final List<CustomMsg> data = new ArrayList<>();
    private final Person person;
    private final RoomMsgClick click;

    public MessageAdapter(Activity activity, Person person, RoomMsgClick click) {
        super(activity);
        this.person = person;
        this.click = click;
    }

    public void addView(CustomMsg msg) {
        data.add(msg);
        notifyItemInserted(data.size() - 1);
    }

    public void removeView(int position) {
        data.remove(position);
    }

    /**
     * The message at position, or null outside the list.
     */
    public CustomMsg getDataByPosition(int position) {
        return position >= 0 && position < data.size() ? data.get(position) : null;
    }

    public int getPositionByData(CustomMsg msg) {
        return data.indexOf(msg);
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    @Override
    public int getItemViewType(int position) {
        return data.get(position).getType();
    }

    @NonNull
    @Override
    public SDRecyclerViewHolder<CustomMsg> onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(getActivity());
        switch (viewType) {
            case 2:
                return new MsgPopHolder(inflater.inflate(R.layout.item_room_msg_text, parent, false), getActivity());
            case 5:
                return new MsgProViewerJoinViewHolder(inflater.inflate(R.layout.item_room_msg_text, parent, false), getActivity());
            case 101:
                return new MsgRoomLotteryViewHolder(inflater.inflate(R.layout.item_room_msg_text, parent, false), getActivity(), person);
            default:
                FrameLayout container = new FrameLayout(getActivity());
                container.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
                return new InflaterHolder(container);
        }
    }

    @Override
    public void onBindViewHolder(@NonNull SDRecyclerViewHolder<CustomMsg> holder, int position) {
        CustomMsg msg = data.get(position);
        holder.onBindData(position, msg);
        holder.itemView.setOnClickListener(v -> {
            if (click != null) {
                click.msgClick(msg);
            }
        });
    }

    /**
     * A row whose content MessageLayoutInflater builds anew for each message.
     */
    static class InflaterHolder extends SDRecyclerViewHolder<CustomMsg> {
        private final FrameLayout container;

        InflaterHolder(FrameLayout container) {
            super(container);
            this.container = container;
        }

        @Override
        public void onBindData(int position, CustomMsg data) {
            container.removeAllViews();
            View row = new MessageLayoutInflater().initiate(container.getContext(), data, LayoutInflater.from(container.getContext()), null);
            if (row != null) {
                container.addView(row);
            }
        }
    }
}
