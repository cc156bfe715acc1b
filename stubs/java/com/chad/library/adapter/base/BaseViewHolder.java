// Stand-in for BaseRecyclerViewAdapterHelper (BRVAH) 2.x: com.chad.library.adapter.base.BaseViewHolder
// (the served BRVAH versions have the v3/v4 API; this app uses the 2.x one). Only the members the app calls.
package com.chad.library.adapter.base;

import android.util.SparseArray;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

public class BaseViewHolder extends RecyclerView.ViewHolder {
    private final SparseArray<View> views = new SparseArray<>();
    /** The adapter that bound this holder; child clicks are routed to its OnItemChildClickListener. */
    BaseQuickAdapter adapter;

    public BaseViewHolder(View view) {
        super(view);
    }

    @SuppressWarnings("unchecked")
    public <T extends View> T getView(int viewId) {
        View view = views.get(viewId);
        if (view == null) {
            view = itemView.findViewById(viewId);
            views.put(viewId, view);
        }
        return (T) view;
    }

    public BaseViewHolder setText(int viewId, CharSequence value) {
        TextView view = getView(viewId);
        view.setText(value);
        return this;
    }

    public BaseViewHolder setTextColor(int viewId, int textColor) {
        TextView view = getView(viewId);
        view.setTextColor(textColor);
        return this;
    }

    public BaseViewHolder setOnClickListener(int viewId, View.OnClickListener listener) {
        getView(viewId).setOnClickListener(listener);
        return this;
    }

    /** Taps on these child views go to the adapter's OnItemChildClickListener with this row's position. */
    @SuppressWarnings("unchecked")
    public BaseViewHolder addOnClickListener(int... viewIds) {
        for (int viewId : viewIds) {
            View view = getView(viewId);
            if (view == null) {
                continue;
            }
            view.setClickable(true);
            view.setOnClickListener(v -> {
                if (adapter == null || adapter.onItemChildClickListener == null) {
                    return;
                }
                int position = getAdapterPosition();
                if (position != RecyclerView.NO_POSITION) {
                    adapter.onItemChildClickListener.onItemChildClick(adapter, v, position);
                }
            });
        }
        return this;
    }
}
