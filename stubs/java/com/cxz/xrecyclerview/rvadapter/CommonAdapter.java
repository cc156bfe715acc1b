// Stand-in for com.cxz.xrecyclerview (not served): rvadapter.CommonAdapter, a one-layout adapter whose rows are
// bound by convert(holder, item, position). Only the members the app calls.
package com.cxz.xrecyclerview.rvadapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.cxz.xrecyclerview.rvadapter.base.BaseViewHolder;

import java.util.List;

public abstract class CommonAdapter<T> extends MultiItemTypeAdapter<T> {
    private final int layoutId;

    public CommonAdapter(Context context, int layoutId, List<T> datas) {
        super(context, datas);
        this.layoutId = layoutId;
    }

    protected abstract void convert(BaseViewHolder holder, T t, int position);

    @NonNull
    @Override
    public BaseViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(layoutId, parent, false);
        BaseViewHolder holder = new BaseViewHolder(view);
        setListener(holder);
        return holder;
    }

    @Override
    public void onBindViewHolder(@NonNull BaseViewHolder holder, int position) {
        convert(holder, getDatas().get(position), position);
    }
}
