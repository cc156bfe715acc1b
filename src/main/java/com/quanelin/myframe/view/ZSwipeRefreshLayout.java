package com.quanelin.myframe.view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

/**
 * SwipeRefreshLayout used as the pull-to-refresh frame of the lobby and activity tabs.
 */
public class ZSwipeRefreshLayout extends SwipeRefreshLayout {

    public ZSwipeRefreshLayout(Context context) {
        super(context);
    }

    public ZSwipeRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
