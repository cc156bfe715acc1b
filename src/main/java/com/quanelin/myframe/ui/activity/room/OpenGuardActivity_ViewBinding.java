/*
 * Connects OpenGuardActivity to its layout. The constructor looks up the pager, title and
 * indicator by id and assigns them to the activity's fields. It also routes clicks on the back
 * view to onClick, passing the clicked view. unbind reverses all of this; afterwards the fields
 * are null and a second unbind throws.
 */
package com.quanelin.myframe.ui.activity.room;

import android.view.View;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norratia.hjhsstwo.R;
import com.quanelin.myframe.ui.widget.room.ViewPagerTriangleIndicator;

public class OpenGuardActivity_ViewBinding implements Unbinder {
  private OpenGuardActivity target;

  /**
   * Holds the back view so that unbind can detach its click listener.
   */
  private View view7f090070;

  public OpenGuardActivity_ViewBinding(OpenGuardActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public OpenGuardActivity_ViewBinding(final OpenGuardActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws if its id is missing from source, so a layout without one of
    // these views fails at binding time instead of later on first use.
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'mViewPager'", ViewPager.class);
    target.headTitle = Utils.findRequiredViewAsType(source, R.id.head_title, "field 'headTitle'", TextView.class);
    target.mViewPagerTriangleIndicator = Utils.findRequiredViewAsType(source, R.id.mViewPagerTriangleIndicator, "field 'mViewPagerTriangleIndicator'", ViewPagerTriangleIndicator.class);
    view = Utils.findRequiredView(source, R.id.back, "method 'onClick'");
    view7f090070 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The clicked view is passed on so that onClick can switch on its id.
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    OpenGuardActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mViewPager = null;
    target.headTitle = null;
    target.mViewPagerTriangleIndicator = null;

    view7f090070.setOnClickListener(null);
    view7f090070 = null;
  }
}
