/*
 * Binds the XRecyclerView and the roomTab layout of FragmentRightRoomTab from the inflated view,
 * and sets both to null on unbind so the fragment drops its view references.
 */
package com.quanelin.myframe.ui.fragment.room;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cxz.xrecyclerview.XRecyclerView;
import com.norratia.hjhsstwo.R;

public class FragmentRightRoomTab_ViewBinding implements Unbinder {
  private FragmentRightRoomTab target;

  public FragmentRightRoomTab_ViewBinding(FragmentRightRoomTab target, View source) {
    this.target = target;

    target.xRecyclerView = Utils.findRequiredViewAsType(source, R.id.xRecyclerView, "field 'xRecyclerView'", XRecyclerView.class);
    target.roomTab = Utils.findRequiredViewAsType(source, R.id.room_tab, "field 'roomTab'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    FragmentRightRoomTab target = this.target;
    // Unbinding is allowed once; a second call finds target null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.xRecyclerView = null;
    target.roomTab = null;
  }
}
