/*
 * Looks up the recycler and smart_refresh views in source and stores them on the target; unbind
 * clears both fields and the stored target.
 */
package com.quanelin.myframe.ui.fragment.mine.market;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import com.norratia.hjhsstwo.R;

/**
 * Binds the list and the refresh layout of MarketToBuyFragment (and of MarketToSelFragment).
 */
public class MarketToBuyFragment_ViewBinding implements Unbinder {
  private MarketToBuyFragment target;

  public MarketToBuyFragment_ViewBinding(final MarketToBuyFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws, naming the field in its message, when the id is missing or
    // the view has another type, so the inflated layout must contain both ids.
    target.recycler = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'recycler'", RecyclerView.class);
    target.smartRefresh = Utils.findRequiredViewAsType(source, R.id.smart_refresh, "field 'smartRefresh'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    MarketToBuyFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recycler = null;
    target.smartRefresh = null;
  }
}
