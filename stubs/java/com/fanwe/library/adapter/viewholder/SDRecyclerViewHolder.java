// Stand-in for com.fanwe.library.adapter.viewholder.SDRecyclerViewHolder (fanwe library, not served by any registry).
package com.fanwe.library.adapter.viewholder;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.fanwe.library.adapter.SDRecyclerAdapter;

/** A RecyclerView row bound to one item of type T by its SDRecyclerAdapter. */
public abstract class SDRecyclerViewHolder<T> extends RecyclerView.ViewHolder {

    public SDRecyclerViewHolder(View itemView) {
        super(itemView);
    }

    public abstract void onBindData(int position, T data);

    public View findViewById(int id) {
        return itemView.findViewById(id);
    }

    /** The adapter that binds this row (set while it is bound, so it is there in onBindData). */
    public SDRecyclerAdapter<T> getAdapter() {
        @SuppressWarnings("unchecked")
        SDRecyclerAdapter<T> adapter = (SDRecyclerAdapter<T>) getBindingAdapter();
        return adapter;
    }
}
