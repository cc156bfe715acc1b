// Stand-in for SmartRefreshLayout 1.x (com.scwang.smartrefresh.layout, not served): listener.OnLoadMoreListener.
// It is a 2.x listener (so the served 2.x layout takes it, and a lambda given to setOnLoadMoreListener has
// one target) whose 2.x callback forwards to the 1.x one with the layout as a 1.x RefreshLayout.
package com.scwang.smartrefresh.layout.listener;

import androidx.annotation.NonNull;

import com.scwang.smartrefresh.layout.api.RefreshLayout;

public interface OnLoadMoreListener extends com.scwang.smart.refresh.layout.listener.OnLoadMoreListener {
    void onLoadMore(@NonNull RefreshLayout refreshLayout);

    @Override
    default void onLoadMore(@NonNull com.scwang.smart.refresh.layout.api.RefreshLayout refreshLayout) {
        onLoadMore((RefreshLayout) refreshLayout);
    }
}
