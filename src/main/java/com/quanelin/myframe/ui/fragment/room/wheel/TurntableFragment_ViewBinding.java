/*
 * Wires TurntableFragment's annotated fields to views found under the given root view, and routes
 * clicks on the record and rule labels to its onClick. The constructor must run before the
 * fragment touches those fields. unbind clears the fields and both click listeners, and a second
 * unbind throws because target is already null.
 */
package com.quanelin.myframe.ui.fragment.room.wheel;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norratia.hjhsstwo.R;
import com.quanelin.myframe.ui.fragment.room.wheel.view.WheelSurfView;

public class TurntableFragment_ViewBinding implements Unbinder {
  private TurntableFragment target;

  /**
   * Kept so unbind can remove the listener from the same view it was set on.
   */
  private View zpDetailView;

  private View zpRuleView;

  public TurntableFragment_ViewBinding(final TurntableFragment target, View source) {
    this.target = target;

    target.wheelSurfView = Utils.findRequiredViewAsType(source, R.id.wheelSurfView, "field 'wheelSurfView'", WheelSurfView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.zp_detail, "field 'zpDetail' and method 'onClick'");
    target.zpDetail = Utils.castView(view, R.id.zp_detail, "field 'zpDetail'", TextView.class);
    zpDetailView = view;
    // ButterKnife's debouncing listener filters rapid repeated clicks before calling onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.zp_rule, "field 'zpRule' and method 'onClick'");
    target.zpRule = Utils.castView(view, R.id.zp_rule, "field 'zpRule'", TextView.class);
    zpRuleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    // Looked up with a library's R class; the fragment uses this view as the anchor for the rule
    // popup.
    target.layout = Utils.findRequiredViewAsType(source, com.allen.library.R.id.layout, "field 'layout'", RelativeLayout.class);
    target.tv_last_money = Utils.findRequiredViewAsType(source, R.id.tv_last_money, "field 'tv_last_money'", TextView.class);
    target.tv_last_times = Utils.findRequiredViewAsType(source, R.id.tv_last_times, "field 'tv_last_times'", TextView.class);
  }

  @Override
  public void unbind() {
    TurntableFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.wheelSurfView = null;
    target.zpDetail = null;
    target.zpRule = null;
    target.layout = null;
    target.tv_last_money = null;
    target.tv_last_times = null;

    // Detaching the listeners means the views no longer hold a reference back into the fragment.
    zpDetailView.setOnClickListener(null);
    zpDetailView = null;
    zpRuleView.setOnClickListener(null);
    zpRuleView = null;
  }
}
