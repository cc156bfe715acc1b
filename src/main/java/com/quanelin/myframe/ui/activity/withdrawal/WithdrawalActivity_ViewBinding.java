/*
 * Connects a WithdrawalActivity to its views. Required ids are resolved under the source view into
 * the activity's fields. Clicks on back and head_right are routed through debouncing listeners to
 * one onClick, which switches on the view id. The two clickable views are retained so unbind can
 * clear their listeners. unbind throws IllegalStateException on any call after the first.
 */
package com.quanelin.myframe.ui.activity.withdrawal;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.androidkun.xtablayout.XTabLayout;
import com.norratia.hjhsstwo.R;

public class WithdrawalActivity_ViewBinding implements Unbinder {
  private WithdrawalActivity target;

  private View backView;

  private View headRightView;

  public WithdrawalActivity_ViewBinding(WithdrawalActivity target) {
    // Starts the lookup from the activity window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  public WithdrawalActivity_ViewBinding(final WithdrawalActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.back, "field 'back' and method 'onClick'");
    target.back = Utils.castView(view, R.id.back, "field 'back'", ImageView.class);
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.headTitle = Utils.findRequiredViewAsType(source, R.id.head_title, "field 'headTitle'", TextView.class);
    // The head_right field keeps its underscore name in the description text. Its click goes to
    // the same onClick as back.
    view = Utils.findRequiredView(source, R.id.head_right, "field 'head_right' and method 'onClick'");
    target.head_right = Utils.castView(view, R.id.head_right, "field 'head_right'", TextView.class);
    headRightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'tabLayout'", XTabLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'viewPager'", ViewPager.class);
  }

  @Override
  public void unbind() {
    WithdrawalActivity target = this.target;
    // Clearing the target right after this check makes every later call fail here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.back = null;
    target.headTitle = null;
    target.head_right = null;
    target.tabLayout = null;
    target.viewPager = null;

    backView.setOnClickListener(null);
    backView = null;
    headRightView.setOnClickListener(null);
    headRightView = null;
  }
}
