// Stand-in for com.fanwe.library.adapter.SDSimpleAdapter (fanwe library, not served by any registry).
package com.fanwe.library.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.fanwe.library.R;
import com.fanwe.library.common.SDSelectManager;
import com.fanwe.library.listener.SDItemClickCallback;

import java.util.ArrayList;
import java.util.List;

/**
 * A list adapter over a List<T>: each row is inflated from getLayoutId, filled by bindData and then
 * onUpdateView. A subclass that calls convertView.setOnClickListener(adapter) gets its clicks sent to
 * the SDItemClickCallback with the row's position and item. getSelectManager() keeps a single
 * selection over the data; each change redraws the rows.
 */
public abstract class SDSimpleAdapter<T> extends BaseAdapter implements View.OnClickListener {
    private List<T> mData;
    private final Activity mActivity;
    private SDItemClickCallback<T> mItemClickCallback;
    private final SDSelectManager<T> mSelectManager = new SDSelectManager<>(this::notifyDataSetChanged);

    public SDSimpleAdapter(List<T> data, Activity activity) {
        mActivity = activity;
        setData(data);
    }

    public abstract int getLayoutId(int position, View convertView, ViewGroup parent);

    public abstract void bindData(int position, View convertView, ViewGroup parent, T model);

    /** Called after bindData and on every redraw; for state such as the selection. */
    protected void onUpdateView(int position, View convertView, ViewGroup parent, T model) {
    }

    public List<T> getData() {
        return mData;
    }

    /** Replaces the data (the list itself is kept, not copied) and redraws. */
    public void updateData(List<T> data) {
        setData(data);
        notifyDataSetChanged();
    }

    private void setData(List<T> data) {
        mData = data != null ? data : new ArrayList<T>();
        mSelectManager.setItems(mData);
    }

    public void setItemClickCallback(SDItemClickCallback<T> callback) {
        mItemClickCallback = callback;
    }

    public SDSelectManager<T> getSelectManager() {
        return mSelectManager;
    }

    @Override
    public int getCount() {
        return mData.size();
    }

    @Override
    public T getItem(int position) {
        return mData.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        int layoutId = getLayoutId(position, convertView, parent);
        if (convertView == null || !Integer.valueOf(layoutId).equals(convertView.getTag(LAYOUT_TAG))) {
            convertView = LayoutInflater.from(mActivity != null ? mActivity : parent.getContext())
                    .inflate(layoutId, parent, false);
            convertView.setTag(LAYOUT_TAG, layoutId);
        }
        convertView.setTag(POSITION_TAG, position);
        T model = getItem(position);
        bindData(position, convertView, parent, model);
        onUpdateView(position, convertView, parent, model);
        return convertView;
    }

    @Override
    public void onClick(View v) {
        Object tag = v.getTag(POSITION_TAG);
        if (!(tag instanceof Integer) || mItemClickCallback == null) {
            return;
        }
        int position = (Integer) tag;
        if (position < mData.size()) {
            mItemClickCallback.onItemClick(position, mData.get(position), v);
        }
    }

    private static final int LAYOUT_TAG = R.id.lib_fanwe_tag_layout;
    private static final int POSITION_TAG = R.id.lib_fanwe_tag_position;
}
