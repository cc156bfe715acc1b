/*
 * Fills the seven view fields of FragmentRoomRanking from its layout: the list, the refresh
 * layout, and five image and text views. unbind sets all seven back to null and refuses a second
 * call.
 */
package com.quanelin.myframe.ui.fragment.room;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fanwe.library.view.SDRecyclerView;
import com.norratia.hjhsstwo.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class FragmentRoomRanking_ViewBinding implements Unbinder {
  private FragmentRoomRanking target;

  public FragmentRoomRanking_ViewBinding(FragmentRoomRanking target, View source) {
    this.target = target;

    // The recycler is looked up as SDRecyclerView, so a plain RecyclerView in the layout would
    // fail the type check.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", SDRecyclerView.class);
    // This SmartRefreshLayout comes from the com.scwang.smart.refresh.layout package, not
    // com.scwang.smartrefresh.layout as in the other bindings, so the layout must declare that
    // same class or the lookup fails.
    target.smartRefresh = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'smartRefresh'", SmartRefreshLayout.class);
    target.iv_mingci_zb = Utils.findRequiredViewAsType(source, R.id.iv_mingci_zb, "field 'iv_mingci_zb'", ImageView.class);
    target.tv_mingci_zb = Utils.findRequiredViewAsType(source, R.id.tv_mingci_zb, "field 'tv_mingci_zb'", TextView.class);
    target.iv_touxiang_zb_zb = Utils.findRequiredViewAsType(source, R.id.iv_touxiang_zb_zb, "field 'iv_touxiang_zb_zb'", ImageView.class);
    target.tv_zb_nickname_zb = Utils.findRequiredViewAsType(source, R.id.tv_zb_nickname_zb, "field 'tv_zb_nickname_zb'", TextView.class);
    target.tv_redu_num_zb = Utils.findRequiredViewAsType(source, R.id.tv_redu_num_zb, "field 'tv_redu_num_zb'", TextView.class);
  }

  @Override
  public void unbind() {
    FragmentRoomRanking target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.smartRefresh = null;
    target.iv_mingci_zb = null;
    target.tv_mingci_zb = null;
    target.iv_touxiang_zb_zb = null;
    target.tv_zb_nickname_zb = null;
    target.tv_redu_num_zb = null;
  }
}
