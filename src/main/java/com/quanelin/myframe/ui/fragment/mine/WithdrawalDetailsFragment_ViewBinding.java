/*
 * Binds WithdrawalDetailsFragment's RecyclerView and SmartRefreshLayout fields to views in its
 * layout, and throws if either id is missing or has another type. unbind clears both fields and
 * refuses a second call.
 */
package com.quanelin.myframe.ui.fragment.mine;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.norratia.hjhsstwo.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class WithdrawalDetailsFragment_ViewBinding implements Unbinder {
  private WithdrawalDetailsFragment target;

  public WithdrawalDetailsFragment_ViewBinding(WithdrawalDetailsFragment target, View source) {
    this.target = target;

    target.recyclerDetail = Utils.findRequiredViewAsType(source, R.id.recycler_detail, "field 'recyclerDetail'", RecyclerView.class);
    target.smartRefresh = Utils.findRequiredViewAsType(source, R.id.smart_refresh, "field 'smartRefresh'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    WithdrawalDetailsFragment target = this.target;
    // The target is nulled first, so a repeated unbind fails here instead of clearing the fields
    // twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerDetail = null;
    target.smartRefresh = null;
  }
}
