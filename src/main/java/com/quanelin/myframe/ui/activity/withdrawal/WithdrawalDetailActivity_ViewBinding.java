/*
 * Binds WithdrawalDetailActivity's back, headTitle, recyclerWithdrawlDetail and smartRefresh
 * fields to views found under one root view, and sends clicks on the back view to
 * target.onClick(). The constructor fills the fields and sets the listener. unbind() clears them
 * and may succeed only once per instance.
 */
package com.quanelin.myframe.ui.activity.withdrawal;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norratia.hjhsstwo.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class WithdrawalDetailActivity_ViewBinding implements Unbinder {
  private WithdrawalDetailActivity target;

  /**
   * Kept only so unbind() can detach the click listener from the back view.
   */
  private View view7f0a006f;

  public WithdrawalDetailActivity_ViewBinding(WithdrawalDetailActivity target) {
    // The window's decor view is the root, so each id is searched in the whole activity layout.
    this(target, target.getWindow().getDecorView());
  }

  public WithdrawalDetailActivity_ViewBinding(final WithdrawalDetailActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if R.id.back is absent; the string names the field and method in
    // that error.
    view = Utils.findRequiredView(source, R.id.back, "field 'back' and method 'onClick'");
    target.back = Utils.castView(view, R.id.back, "field 'back'", ImageView.class);
    view7f0a006f = view;
    // DebouncingOnClickListener passes on one click and ignores those that follow at once, so a
    // quick double tap calls onClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
    target.headTitle = Utils.findRequiredViewAsType(source, R.id.head_title, "field 'headTitle'", TextView.class);
    target.recyclerWithdrawlDetail = Utils.findRequiredViewAsType(source, R.id.recycler_withdrawl_detail, "field 'recyclerWithdrawlDetail'", RecyclerView.class);
    target.smartRefresh = Utils.findRequiredViewAsType(source, R.id.smart_refresh, "field 'smartRefresh'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    WithdrawalDetailActivity target = this.target;
    // A second unbind fails here instead of writing to an activity that was already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.back = null;
    target.headTitle = null;
    target.recyclerWithdrawlDetail = null;
    target.smartRefresh = null;

    view7f0a006f.setOnClickListener(null);
    view7f0a006f = null;
  }
}
