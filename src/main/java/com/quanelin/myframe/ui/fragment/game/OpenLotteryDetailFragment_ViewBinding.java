package com.quanelin.myframe.ui.fragment.game;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.norratia.hjhsstwo.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

/**
 * Binds OpenLotteryDetailFragment's list and SmartRefreshLayout from their ids and nulls both on
 * unbind.
 */
public class OpenLotteryDetailFragment_ViewBinding implements Unbinder {
  private OpenLotteryDetailFragment target;

  public OpenLotteryDetailFragment_ViewBinding(OpenLotteryDetailFragment target, View source) {
    this.target = target;

    // Both lookups throw if the view is absent or of another class, so the layout must hold
    // recycler and refreshLayout.
    target.recycler = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'recycler'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    OpenLotteryDetailFragment target = this.target;
    // A repeated unbind throws because target was already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recycler = null;
    target.refreshLayout = null;
  }
}
