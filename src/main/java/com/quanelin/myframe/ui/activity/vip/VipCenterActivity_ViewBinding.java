/*
 * Finds VipCenterActivity's views in a root view, assigns them to its fields, and puts a debounced
 * click listener on the back view that calls the activity's onClick. unbind clears the fields and
 * detaches that listener, and it may run only once.
 */
package com.quanelin.myframe.ui.activity.vip;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.androidkun.xtablayout.XTabLayout;
import com.norratia.hjhsstwo.R;

public class VipCenterActivity_ViewBinding implements Unbinder {
  private VipCenterActivity target;

  /**
   * backView keeps the clicked view so unbind can still remove its listener after the activity's
   * back field has been cleared.
   */
  private View backView;

  @UiThread
  public VipCenterActivity_ViewBinding(VipCenterActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public VipCenterActivity_ViewBinding(final VipCenterActivity target, View source) {
    this.target = target;

    View view;
    // The view is found once and used for both the field and the listener. The description names
    // both uses in the error thrown when the view is missing.
    view = Utils.findRequiredView(source, R.id.back, "field 'back' and method 'onClick'");
    target.back = Utils.castView(view, R.id.back, "field 'back'", ImageView.class);
    backView = view;
    // The debouncing listener ignores further clicks until it resets, so a rapid double tap on
    // back calls onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick();
      }
    });
    target.headTitle = Utils.findRequiredViewAsType(source, R.id.head_title, "field 'headTitle'", TextView.class);
    target.headRight = Utils.findRequiredViewAsType(source, R.id.head_right, "field 'headRight'", TextView.class);
    target.rightImage = Utils.findRequiredViewAsType(source, R.id.right_image, "field 'rightImage'", ImageView.class);
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'tabLayout'", XTabLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'viewPager'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    VipCenterActivity target = this.target;
    // A second unbind throws, because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.back = null;
    target.headTitle = null;
    target.headRight = null;
    target.rightImage = null;
    target.tabLayout = null;
    target.viewPager = null;

    // Detaching the listener drops its reference to the activity through target once the binding
    // is cleared.
    backView.setOnClickListener(null);
    backView = null;
  }
}
