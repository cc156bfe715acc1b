package com.quanelin.myframe.ui.widget.room.viewpagerlayoutmanager;

/**
 * Page events of ViewPagerLayoutManager.
 */
public interface OnViewPagerListener {
    /**
     * The first page is laid out.
     */
    void onInitComplete();

    /**
     * The page at position left the screen; isNext tells whether the user moved forward.
     */
    void onPageRelease(boolean isNext, int position);

    /**
     * The page at position settled on screen; isBottom tells whether it is the last page.
     */
    void onPageSelected(int position, boolean isBottom);
}
