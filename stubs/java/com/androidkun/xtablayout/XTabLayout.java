// Stand-in for com.androidkun.xtablayout.XTabLayout (not served by any registry).
package com.androidkun.xtablayout;

import android.content.Context;
import android.database.DataSetObserver;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import java.util.ArrayList;
import java.util.List;

/**
 * A strip of text tabs for a ViewPager: one tab per page titled by the adapter's getPageTitle, the
 * current page's tab highlighted and underlined. A tap on a tab shows its page; the tabs follow page
 * changes and changes of the adapter. MODE_FIXED (the default) shares the width equally,
 * MODE_SCROLLABLE lets the tabs keep their own width and scroll.
 */
public class XTabLayout extends HorizontalScrollView {
    public static final int MODE_SCROLLABLE = 0;
    public static final int MODE_FIXED = 1;

    /**
     * The colors here, the 2 dp underline and the default mode are fixed; the library reads tab
     * colors, indicator size and mode from the view's XML attributes, which this stub's
     * constructors pass on to HorizontalScrollView without reading.
     */
    private static final int COLOR_NORMAL = Color.GRAY;
    private static final int COLOR_SELECTED = 0xFFE45540;

    private final LinearLayout mStrip;
    private final List<Tab> mTabs = new ArrayList<>();
    private final Paint mIndicatorPaint = new Paint();
    private int mMode = MODE_FIXED;
    private ViewPager mViewPager;
    private PagerAdapter mPagerAdapter;

    private final DataSetObserver mDataSetObserver = new DataSetObserver() {
        @Override
        public void onChanged() {
            populate();
        }
    };

    private final ViewPager.SimpleOnPageChangeListener mPageListener = new ViewPager.SimpleOnPageChangeListener() {
        @Override
        public void onPageSelected(int position) {
            updateSelection(position);
        }
    };

    private final ViewPager.OnAdapterChangeListener mAdapterChangeListener = new ViewPager.OnAdapterChangeListener() {
        @Override
        public void onAdapterChanged(@NonNull ViewPager viewPager, @Nullable PagerAdapter oldAdapter, @Nullable PagerAdapter newAdapter) {
            watchAdapter(newAdapter);
        }
    };

    public XTabLayout(Context context) {
        this(context, null);
    }

    public XTabLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public XTabLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setHorizontalScrollBarEnabled(false);
        setFillViewport(true);
        setWillNotDraw(false);
        mStrip = new LinearLayout(context);
        mStrip.setOrientation(LinearLayout.HORIZONTAL);
        addView(mStrip, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        mIndicatorPaint.setColor(COLOR_SELECTED);
    }

    public void setupWithViewPager(ViewPager viewPager) {
        if (mViewPager != null) {
            mViewPager.removeOnPageChangeListener(mPageListener);
            mViewPager.removeOnAdapterChangeListener(mAdapterChangeListener);
        }
        mViewPager = viewPager;
        if (viewPager != null) {
            viewPager.addOnPageChangeListener(mPageListener);
            viewPager.addOnAdapterChangeListener(mAdapterChangeListener);
            watchAdapter(viewPager.getAdapter());
        } else {
            watchAdapter(null);
        }
    }

    public void setTabMode(int mode) {
        mMode = mode;
        for (Tab tab : mTabs) {
            tab.mView.setLayoutParams(tabLayoutParams());
        }
    }

    public int getTabCount() {
        return mTabs.size();
    }

    /** The tab at index, or null. */
    public Tab getTabAt(int index) {
        return index >= 0 && index < mTabs.size() ? mTabs.get(index) : null;
    }

    private void watchAdapter(PagerAdapter adapter) {
        if (mPagerAdapter != null) {
            mPagerAdapter.unregisterDataSetObserver(mDataSetObserver);
        }
        mPagerAdapter = adapter;
        if (adapter != null) {
            adapter.registerDataSetObserver(mDataSetObserver);
        }
        populate();
    }

    private void populate() {
        mStrip.removeAllViews();
        mTabs.clear();
        int count = mPagerAdapter == null ? 0 : mPagerAdapter.getCount();
        for (int i = 0; i < count; i++) {
            Tab tab = new Tab(i, createTabView(mPagerAdapter.getPageTitle(i)));
            mTabs.add(tab);
            mStrip.addView(tab.mView, tabLayoutParams());
        }
        updateSelection(mViewPager == null ? 0 : mViewPager.getCurrentItem());
    }

    private TextView createTabView(CharSequence title) {
        TextView view = new TextView(getContext());
        view.setText(title);
        view.setGravity(Gravity.CENTER);
        view.setSingleLine(true);
        view.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        int padding = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 12, getResources().getDisplayMetrics());
        view.setPadding(padding, 0, padding, 0);
        return view;
    }

    private LinearLayout.LayoutParams tabLayoutParams() {
        if (mMode == MODE_FIXED) {
            return new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.MATCH_PARENT, 1);
        }
        return new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.MATCH_PARENT);
    }

    private void updateSelection(int current) {
        for (Tab tab : mTabs) {
            boolean selected = tab.mPosition == current;
            tab.mView.setSelected(selected);
            tab.mView.setTextColor(selected ? COLOR_SELECTED : COLOR_NORMAL);
            tab.mView.setTypeface(Typeface.defaultFromStyle(selected ? Typeface.BOLD : Typeface.NORMAL));
        }
        final Tab tab = getTabAt(current);
        if (tab != null) {
            post(new Runnable() {
                @Override
                public void run() {
                    smoothScrollTo(Math.max(0, tab.mView.getLeft() - (getWidth() - tab.mView.getWidth()) / 2), 0);
                }
            });
        }
        invalidate();
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        super.dispatchDraw(canvas);
        Tab tab = mViewPager == null ? null : getTabAt(mViewPager.getCurrentItem());
        if (tab != null) {
            int height = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 2, getResources().getDisplayMetrics());
            // The underline always spans the whole tab view, while the library can draw it
            // narrower when its indicator-width attribute is set.
            canvas.drawRect(tab.mView.getLeft(), getHeight() - height, tab.mView.getRight(), getHeight(), mIndicatorPaint);
        }
    }

    /** One tab of the strip. */
    public class Tab {
        private final int mPosition;
        private final TextView mView;

        Tab(int position, TextView view) {
            mPosition = position;
            mView = view;
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // A tap only moves the pager and restyles the tabs; this stub keeps no
                    // tab-selected listeners to notify, unlike the library's tabs.
                    select();
                }
            });
        }

        /** Shows this tab's page. */
        public void select() {
            if (mViewPager != null) {
                mViewPager.setCurrentItem(mPosition);
            }
            updateSelection(mPosition);
        }
    }
}
