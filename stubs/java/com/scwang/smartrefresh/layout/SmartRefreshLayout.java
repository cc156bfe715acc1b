// Stand-in for SmartRefreshLayout 1.x (com.scwang.smartrefresh.layout, not served): SmartRefreshLayout,
// the served 2.x layout (jetified io.github.scwang90:refresh-layout-kernel) under its 1.x name, usable from
// XML like the 2.x one (header, content, footer children). The members the app calls are 2.x's; the 1.x
// listeners are 2.x listeners that receive this layout as a 1.x RefreshLayout.
package com.scwang.smartrefresh.layout;

import android.content.Context;
import android.util.AttributeSet;

import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;

public class SmartRefreshLayout extends com.scwang.smart.refresh.layout.SmartRefreshLayout implements RefreshLayout {
    public SmartRefreshLayout(Context context) {
        super(context);
    }

    public SmartRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** As in 1.x, a layout given no footer (and no default creator) gets one (1.x: BallPulseFooter),
     * so load-more works; whether load-more is enabled stays as it was. */
    @Override
    protected void onAttachedToWindow() {
        if (mRefreshFooter == null && sFooterCreator == null) {
            boolean enableLoadMore = mEnableLoadMore;
            setRefreshFooter(new ClassicsFooter(getContext()));
            mEnableLoadMore = enableLoadMore;
        }
        super.onAttachedToWindow();
    }
}
