/*
 * Binds TurntableMyFragment's list and refresh layout from the root view; both views must exist in
 * the layout. unbind sets both fields back to null and throws if it is called a second time.
 */
package com.quanelin.myframe.ui.fragment.room.wheel;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.norratia.hjhsstwo.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class TurntableMyFragment_ViewBinding implements Unbinder {
  private TurntableMyFragment target;

  public TurntableMyFragment_ViewBinding(TurntableMyFragment target, View source) {
    this.target = target;

    target.recycler = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'recycler'", RecyclerView.class);
    target.refresh = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'refresh'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    TurntableMyFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recycler = null;
    target.refresh = null;
  }
}
