/*
 * Binds the list and the buy text of FragmentOpenGuard to the views of its inflated layout by id,
 * and clears both fields again in unbind.
 */
package com.quanelin.myframe.ui.fragment.room;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.norratia.hjhsstwo.R;

public class FragmentOpenGuard_ViewBinding implements Unbinder {
  private FragmentOpenGuard target;

  public FragmentOpenGuard_ViewBinding(FragmentOpenGuard target, View source) {
    this.target = target;

    // Fails with IllegalStateException naming the field if the layout lacks this id or holds
    // another view type there.
    target.xRecyclerView = Utils.findRequiredViewAsType(source, R.id.xRecyclerView, "field 'xRecyclerView'", RecyclerView.class);
    target.tv_guard_buy = Utils.findRequiredViewAsType(source, R.id.tv_guard_buy, "field 'tv_guard_buy'", TextView.class);
  }

  @Override
  public void unbind() {
    FragmentOpenGuard target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.xRecyclerView = null;
    target.tv_guard_buy = null;
  }
}
