// Stand-in for com.sd.lib.indicator.adapter.IndicatorAdapter (not served by any registry).
package com.sd.lib.indicator.adapter;

import android.view.View;
import android.view.ViewGroup;

/**
 * Makes the item view of each page for a PagerIndicator. The indicator marks the current page's item
 * with View.setSelected(true) and the others with false.
 */
public abstract class IndicatorAdapter {

    protected abstract View onCreateIndicatorItem(int position, ViewGroup parent);

    /** Used by PagerIndicator. */
    public View createIndicatorItem(int position, ViewGroup parent) {
        return onCreateIndicatorItem(position, parent);
    }
}
