// Stand-in for com.cy.tablayoutniubility.FragPageAdapterVp2 (not served by any registry).
package com.cy.tablayoutniubility;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager2.adapter.FragmentStateAdapter;
import androidx.viewpager2.widget.ViewPager2;

import java.util.ArrayList;
import java.util.List;

/**
 * The pages of a ViewPager2 (one Fragment per item, made by createFragment) and the look of their tabs
 * (getTabLayoutID, bindDataToTab). A tab click shows its page. clearAdd replaces the items, and the
 * old pages' fragments are made again. Keeps its own copy of the items.
 */
public abstract class FragPageAdapterVp2<T> extends FragmentStateAdapter {
    private final List<T> mItems = new ArrayList<>();
    /** Part of every item id: clearAdd changes it, so pages of the old items are not reused. */
    private long mGeneration;
    private ViewPager2 mViewPager;

    public FragPageAdapterVp2(@NonNull FragmentActivity activity) {
        super(activity);
    }

    public abstract Fragment createFragment(T item, int position);

    public abstract void bindDataToTab(TabViewHolder holder, int position, T item, boolean isSelected);

    public abstract int getTabLayoutID(int position, T item);

    /** A tab was clicked: its page is shown. */
    public void onTabClick(TabViewHolder holder, int position, T item) {
        if (mViewPager != null) {
            mViewPager.setCurrentItem(position);
        }
    }

    /**
     * The pager scrolls between the page at leftPos and the one at rightPos: leftOffsetPercent is the
     * part scrolled away from the left page, rightOffsetPercent the part still to go to the right one;
     * a side is set when its tab exists. The base does nothing.
     */
    public void onTabScrolled(TabViewHolder leftTab, int leftPos, boolean isSetLeft, float leftOffsetPercent,
                              TabViewHolder rightTab, int rightPos, boolean isSetRight, float rightOffsetPercent) {
    }

    public void add(List<T> items) {
        int start = mItems.size();
        mItems.addAll(items);
        notifyItemRangeInserted(start, items.size());
    }

    public void clearAdd(List<T> items) {
        List<T> copy = new ArrayList<>(items);
        mItems.clear();
        mItems.addAll(copy);
        mGeneration++;
        notifyDataSetChanged();
    }

    void setViewPager(ViewPager2 viewPager) {
        mViewPager = viewPager;
    }

    int getCurrentItem() {
        return mViewPager == null ? 0 : mViewPager.getCurrentItem();
    }

    @NonNull
    @Override
    public final Fragment createFragment(int position) {
        return createFragment(mItems.get(position), position);
    }

    @Override
    public int getItemCount() {
        return mItems.size();
    }

    @Override
    public long getItemId(int position) {
        return (mGeneration << 32) | position;
    }

    @Override
    public boolean containsItem(long itemId) {
        int position = (int) (itemId & 0xffffffffL);
        return (itemId >>> 32) == mGeneration && position >= 0 && position < mItems.size();
    }
}
