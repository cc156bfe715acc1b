/*
 * Wires RunLotteryFragment's six view fields from the given root view and sets them all back to
 * null on unbind. The fragment checks smartRefresh for null in its callbacks, which works because
 * unbind clears that field along with the others.
 */
package com.quanelin.myframe.ui.fragment.home;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.norratia.hjhsstwo.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class RunLotteryFragment_ViewBinding implements Unbinder {
  private RunLotteryFragment target;

  @UiThread
  public RunLotteryFragment_ViewBinding(RunLotteryFragment target, View source) {
    this.target = target;

    // Each lookup throws if its id is absent from the layout or the view is of another type, so
    // binding fails on the first mismatch rather than leaving a field null.
    target.smartRefresh = Utils.findRequiredViewAsType(source, R.id.smart_refresh, "field 'smartRefresh'", SmartRefreshLayout.class);
    target.recyclerLotteryOpen = Utils.findRequiredViewAsType(source, R.id.recycler_lottery_open, "field 'recyclerLotteryOpen'", RecyclerView.class);
    target.llLotteryDetail = Utils.findRequiredViewAsType(source, R.id.ll_lottery_detail, "field 'llLotteryDetail'", LinearLayout.class);
    target.tvDetailBack = Utils.findRequiredViewAsType(source, R.id.tv_detail_back, "field 'tvDetailBack'", TextView.class);
    target.tvDetailTitle = Utils.findRequiredViewAsType(source, R.id.tv_detail_title, "field 'tvDetailTitle'", TextView.class);
    target.recyclerLotteryDetail = Utils.findRequiredViewAsType(source, R.id.recycler_lottery_detail, "field 'recyclerLotteryDetail'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RunLotteryFragment target = this.target;
    // Guards against a second unbind; the target is cleared before the fields so the binding holds
    // no reference afterwards.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.smartRefresh = null;
    target.recyclerLotteryOpen = null;
    target.llLotteryDetail = null;
    target.tvDetailBack = null;
    target.tvDetailTitle = null;
    target.recyclerLotteryDetail = null;
  }
}
