// Stand-in for com.cy.tablayoutniubility.TabAdapter (not served by any registry).
package com.cy.tablayoutniubility;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * The tabs of a TabLayoutScroll: one view per item, inflated from the page adapter's
 * getTabLayoutID and bound by its bindDataToTab (selected = the pager's current page). A click goes
 * to the page adapter's onTabClick. Keeps its own copy of the items.
 */
public class TabAdapter<T> {
    private final TabLayoutScroll mTabLayout;
    private final FragPageAdapterVp2<T> mPageAdapter;
    private final List<T> mItems = new ArrayList<>();
    private final List<TabViewHolder> mHolders = new ArrayList<>();

    TabAdapter(TabLayoutScroll tabLayout, FragPageAdapterVp2<T> pageAdapter) {
        mTabLayout = tabLayout;
        mPageAdapter = pageAdapter;
    }

    public void add(List<T> items) {
        mItems.addAll(items);
        rebuild();
    }

    public void clearAdd(List<T> items) {
        List<T> copy = new ArrayList<>(items);
        mItems.clear();
        mItems.addAll(copy);
        rebuild();
    }

    TabViewHolder getHolder(int position) {
        return position >= 0 && position < mHolders.size() ? mHolders.get(position) : null;
    }

    private void rebuild() {
        LinearLayout strip = mTabLayout.getStrip();
        strip.removeAllViews();
        mHolders.clear();
        LayoutInflater inflater = LayoutInflater.from(mTabLayout.getContext());
        for (int i = 0; i < mItems.size(); i++) {
            final int position = i;
            final T item = mItems.get(i);
            View view = inflater.inflate(mPageAdapter.getTabLayoutID(i, item), strip, false);
            final TabViewHolder holder = new TabViewHolder(view);
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mPageAdapter.onTabClick(holder, position, item);
                }
            });
            strip.addView(view);
            mHolders.add(holder);
        }
        updateSelection(mPageAdapter.getCurrentItem());
    }

    /** Binds every tab again, the one at current as selected, and scrolls it into view. */
    void updateSelection(int current) {
        for (int i = 0; i < mHolders.size(); i++) {
            mPageAdapter.bindDataToTab(mHolders.get(i), i, mItems.get(i), i == current);
        }
        final int target = current;
        mTabLayout.post(new Runnable() {
            @Override
            public void run() {
                mTabLayout.scrollToTab(target);
            }
        });
    }
}
