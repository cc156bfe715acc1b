/*
 * Fills OrderFragment's recycler, smart_refresh and orderlayout fields from source, and unbind
 * sets all three to null after dropping the target.
 */
package com.quanelin.myframe.ui.fragment.mine.market;

import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import com.norratia.hjhsstwo.R;

/**
 * Binds the views of OrderFragment.
 */
public class OrderFragment_ViewBinding implements Unbinder {
  private OrderFragment target;

  public OrderFragment_ViewBinding(final OrderFragment target, View source) {
    this.target = target;

    // Each lookup throws with the quoted field name when its id is absent or of the wrong view
    // type, so binding fails at once on a mismatched layout.
    target.recycler = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'recycler'", RecyclerView.class);
    target.smart_refresh = Utils.findRequiredViewAsType(source, R.id.smart_refresh, "field 'smart_refresh'", SmartRefreshLayout.class);
    target.orderlayout = Utils.findRequiredViewAsType(source, R.id.orderlayout, "field 'orderlayout'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    OrderFragment target = this.target;
    // Unbinding twice throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recycler = null;
    target.smart_refresh = null;
    target.orderlayout = null;
  }
}
