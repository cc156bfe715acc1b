// Stand-in for SmartRefreshLayout 1.x (com.scwang.smartrefresh.layout, not served): api.RefreshLayout.
// The 1.x API is served as 2.x (com.scwang.smart.refresh.layout); this 1.x name delegates to it, so the
// members the app calls (finishRefresh(), finishLoadMore()) are the 2.x ones.
package com.scwang.smartrefresh.layout.api;

public interface RefreshLayout extends com.scwang.smart.refresh.layout.api.RefreshLayout {
}
