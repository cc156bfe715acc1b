// Stand-in for com.cy.tablayoutniubility.TabMediatorVp2 (not served by any registry).
package com.cy.tablayoutniubility;

import androidx.viewpager2.widget.ViewPager2;

/** Joins a TabLayoutScroll and a ViewPager2: tabs follow the pages, and tab clicks change pages. */
public class TabMediatorVp2<T> {
    private final TabLayoutScroll mTabLayout;
    private final ViewPager2 mViewPager;

    public TabMediatorVp2(TabLayoutScroll tabLayout, ViewPager2 viewPager) {
        mTabLayout = tabLayout;
        mViewPager = viewPager;
    }

    /** Puts the page adapter on the ViewPager2 and returns the adapter of the tabs. */
    public TabAdapter<T> setAdapter(final FragPageAdapterVp2<T> pageAdapter) {
        final TabAdapter<T> tabAdapter = new TabAdapter<>(mTabLayout, pageAdapter);
        pageAdapter.setViewPager(mViewPager);
        mViewPager.setAdapter(pageAdapter);
        mViewPager.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageSelected(int position) {
                tabAdapter.updateSelection(position);
            }

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                TabViewHolder left = tabAdapter.getHolder(position);
                TabViewHolder right = tabAdapter.getHolder(position + 1);
                pageAdapter.onTabScrolled(left, position, left != null, positionOffset,
                        right, position + 1, right != null, 1 - positionOffset);
            }
        });
        return tabAdapter;
    }
}
