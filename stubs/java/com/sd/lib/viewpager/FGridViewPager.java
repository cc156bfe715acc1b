// Stand-in for com.sd.lib.viewpager.FGridViewPager (not served by any registry).
package com.sd.lib.viewpager;

import android.content.Context;
import android.database.DataSetObserver;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

/**
 * A ViewPager that shows the items of a BaseAdapter as a grid, a fixed number of items per page laid
 * out in rows of a fixed number of columns (equal widths). Pages are rebuilt whenever the adapter's
 * data changes. With a wrap_content height the pager is as tall as its tallest page.
 * Until set, a page holds all items in one column.
 */
public class FGridViewPager extends ViewPager {
    private BaseAdapter mGridAdapter;
    private int mItemCountPerPage;
    private int mColumnCountPerPage = 1;

    private final DataSetObserver mGridObserver = new DataSetObserver() {
        @Override
        public void onChanged() {
            mPagerAdapter.notifyDataSetChanged();
        }

        @Override
        public void onInvalidated() {
            mPagerAdapter.notifyDataSetChanged();
        }
    };

    private final PagerAdapter mPagerAdapter = new PagerAdapter() {
        @Override
        public int getCount() {
            int count = mGridAdapter == null ? 0 : mGridAdapter.getCount();
            if (count == 0) {
                return 0;
            }
            int perPage = itemCountPerPage();
            return (count + perPage - 1) / perPage;
        }

        @Override
        public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
            return view == object;
        }

        @NonNull
        @Override
        public Object instantiateItem(@NonNull ViewGroup container, int page) {
            View view = createPage(page);
            container.addView(view);
            return view;
        }

        @Override
        public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
            container.removeView((View) object);
        }

        @Override
        public int getItemPosition(@NonNull Object object) {
            return POSITION_NONE;
        }
    };

    public FGridViewPager(@NonNull Context context) {
        this(context, null);
    }

    public FGridViewPager(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        setAdapter(mPagerAdapter);
    }

    public void setGridAdapter(BaseAdapter adapter) {
        if (mGridAdapter != null) {
            mGridAdapter.unregisterDataSetObserver(mGridObserver);
        }
        mGridAdapter = adapter;
        if (adapter != null) {
            adapter.registerDataSetObserver(mGridObserver);
        }
        mPagerAdapter.notifyDataSetChanged();
    }

    public void setGridItemCountPerPage(int count) {
        mItemCountPerPage = count;
        mPagerAdapter.notifyDataSetChanged();
    }

    public void setGridColumnCountPerPage(int count) {
        mColumnCountPerPage = Math.max(1, count);
        mPagerAdapter.notifyDataSetChanged();
    }

    private int itemCountPerPage() {
        if (mItemCountPerPage > 0) {
            return mItemCountPerPage;
        }
        return Math.max(1, mGridAdapter == null ? 1 : mGridAdapter.getCount());
    }

    private View createPage(int page) {
        Context context = getContext();
        LinearLayout pageView = new LinearLayout(context);
        pageView.setOrientation(LinearLayout.VERTICAL);
        int count = mGridAdapter.getCount();
        int start = page * itemCountPerPage();
        int end = Math.min(count, start + itemCountPerPage());
        LinearLayout row = null;
        for (int index = start; index < end; index++) {
            int column = (index - start) % mColumnCountPerPage;
            if (column == 0) {
                row = new LinearLayout(context);
                row.setOrientation(LinearLayout.HORIZONTAL);
                pageView.addView(row, new LinearLayout.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            }
            View cell = mGridAdapter.getView(index, null, row);
            row.addView(cell, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        }
        // Empty cells keep the columns of a short last row as wide as the others.
        if (row != null) {
            for (int i = row.getChildCount(); i < mColumnCountPerPage; i++) {
                row.addView(new View(context), new LinearLayout.LayoutParams(0, 0, 1));
            }
        }
        return pageView;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        int heightMode = MeasureSpec.getMode(heightMeasureSpec);
        if (heightMode == MeasureSpec.EXACTLY) {
            return;
        }
        int childWidth = getMeasuredWidth() - getPaddingLeft() - getPaddingRight();
        int height = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            child.measure(MeasureSpec.makeMeasureSpec(Math.max(0, childWidth), MeasureSpec.EXACTLY),
                    MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
            height = Math.max(height, child.getMeasuredHeight());
        }
        height += getPaddingTop() + getPaddingBottom();
        if (heightMode == MeasureSpec.AT_MOST) {
            height = Math.min(height, MeasureSpec.getSize(heightMeasureSpec));
        }
        super.onMeasure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY));
    }
}
