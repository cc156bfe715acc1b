// Stand-in for com.fanwe.library.adapter.SDRecyclerAdapter (fanwe library, not served by any registry):
// the adapter type behind SDRecyclerViewHolder.getAdapter().
package com.fanwe.library.adapter;

import android.app.Activity;

import androidx.recyclerview.widget.RecyclerView;

import com.fanwe.library.adapter.viewholder.SDRecyclerViewHolder;

/** A RecyclerView adapter of SDRecyclerViewHolder rows that knows its Activity. */
public abstract class SDRecyclerAdapter<T> extends RecyclerView.Adapter<SDRecyclerViewHolder<T>> {
    private final Activity mActivity;

    public SDRecyclerAdapter(Activity activity) {
        mActivity = activity;
    }

    public Activity getActivity() {
        return mActivity;
    }
}
