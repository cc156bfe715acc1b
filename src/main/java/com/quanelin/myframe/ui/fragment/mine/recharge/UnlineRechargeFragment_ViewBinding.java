/*
 * Connects UnlineRechargeFragment to its inflated layout: the constructor looks up the recycler
 * and the refresh layout by id and writes them into the fragment's fields, and unbind clears them
 * again. Each binding can be unbound only once.
 */
package com.quanelin.myframe.ui.fragment.mine.recharge;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import com.norratia.hjhsstwo.R;

/**
 * Binds the list and the refresh layout of UnlineRechargeFragment.
 */
public class UnlineRechargeFragment_ViewBinding implements Unbinder {
  private UnlineRechargeFragment target;

  public UnlineRechargeFragment_ViewBinding(final UnlineRechargeFragment target, View source) {
    this.target = target;

    target.recyclerRechargeDetail = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'recyclerRechargeDetail'", RecyclerView.class);
    target.smartRefresh = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'smartRefresh'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    UnlineRechargeFragment target = this.target;
    // A second unbind throws, because the first call already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerRechargeDetail = null;
    target.smartRefresh = null;
  }
}
