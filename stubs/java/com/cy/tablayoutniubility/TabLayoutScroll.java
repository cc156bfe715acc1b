// Stand-in for com.cy.tablayoutniubility.TabLayoutScroll (not served by any registry).
package com.cy.tablayoutniubility;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;

/** A horizontally scrolling strip of tab views (filled by a TabMediatorVp2). */
public class TabLayoutScroll extends HorizontalScrollView {
    private final LinearLayout mStrip;

    public TabLayoutScroll(Context context) {
        this(context, null);
    }

    public TabLayoutScroll(Context context, AttributeSet attrs) {
        super(context, attrs);
        setHorizontalScrollBarEnabled(false);
        setFillViewport(true);
        mStrip = new LinearLayout(context);
        mStrip.setOrientation(LinearLayout.HORIZONTAL);
        addView(mStrip, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT));
    }

    LinearLayout getStrip() {
        return mStrip;
    }

    /** Scrolls so that the tab at position is in view. */
    void scrollToTab(int position) {
        if (position < 0 || position >= mStrip.getChildCount()) {
            return;
        }
        View tab = mStrip.getChildAt(position);
        int target = tab.getLeft() - (getWidth() - tab.getWidth()) / 2;
        smoothScrollTo(Math.max(0, target), 0);
    }
}
