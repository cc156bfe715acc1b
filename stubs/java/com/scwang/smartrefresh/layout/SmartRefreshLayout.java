// Stand-in for SmartRefreshLayout 1.x (com.scwang.smartrefresh.layout, not served): SmartRefreshLayout,
// the served 2.x layout (jetified io.github.scwang90:refresh-layout-kernel) under its 1.x name, usable from
// XML like the 2.x one (header, content, footer children). The members the app calls are 2.x's; the 1.x
// listeners are 2.x listeners that receive this layout as a 1.x RefreshLayout.
package com.scwang.smartrefresh.layout;

import android.content.Context;
import android.util.AttributeSet;

import com.scwang.smartrefresh.layout.api.RefreshLayout;

public class SmartRefreshLayout extends com.scwang.smart.refresh.layout.SmartRefreshLayout implements RefreshLayout {
    public SmartRefreshLayout(Context context) {
        super(context);
    }

    public SmartRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
