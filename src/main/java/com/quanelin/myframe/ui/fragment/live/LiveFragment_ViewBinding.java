/*
 * Connects LiveFragment's five views and its two click targets from the inflated layout. The
 * constructor looks up each view by id and fails when one is missing or has the wrong class. It
 * routes clicks on the customer icon and the search bar to LiveFragment.onClick through
 * DebouncingOnClickListener, which filters out rapid repeated clicks. unbind nulls the fragment's
 * fields, removes both listeners and throws IllegalStateException if it is called a second time.
 */
package com.quanelin.myframe.ui.fragment.live;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.androidkun.xtablayout.XTabLayout;
import com.norratia.hjhsstwo.R;

public class LiveFragment_ViewBinding implements Unbinder {
  private LiveFragment target;

  /**
   * Clicked views are kept only so unbind can remove their listeners.
   */
  private View customerClickView;

  private View layoutSerchClickView;

  @UiThread
  public LiveFragment_ViewBinding(final LiveFragment target, View source) {
    this.target = target;

    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'tabLayout'", XTabLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'viewPager'", ViewPager.class);
    target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipeRefreshLayout, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
    View view;
    // The view is found once and cast separately because it serves both as the customer field and
    // as the click source.
    view = Utils.findRequiredView(source, R.id.customer, "field 'customer' and method 'onClick'");
    target.customer = Utils.castView(view, R.id.customer, "field 'customer'", ImageView.class);
    customerClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_serch, "field 'layout_serch' and method 'onClick'");
    target.layout_serch = Utils.castView(view, R.id.layout_serch, "field 'layout_serch'", LinearLayout.class);
    layoutSerchClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    LiveFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tabLayout = null;
    target.viewPager = null;
    target.swipeRefreshLayout = null;
    target.customer = null;
    target.layout_serch = null;

    // Each anonymous listener holds target, so removing them keeps the views from holding on to
    // the fragment after unbind.
    customerClickView.setOnClickListener(null);
    customerClickView = null;
    layoutSerchClickView.setOnClickListener(null);
    layoutSerchClickView = null;
  }
}
