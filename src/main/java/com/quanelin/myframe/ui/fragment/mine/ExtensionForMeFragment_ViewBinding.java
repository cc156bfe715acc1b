/*
 * Connects ExtensionForMeFragment to its layout. Five text fields are assigned from the root view,
 * and tv_copy and tv_rate get debouncing listeners that pass clicks to the same onClick, which
 * tells them apart by id. The two click views are kept so unbind can remove their listeners.
 * unbind also sets every field to null and throws if it is called twice.
 */
package com.quanelin.myframe.ui.fragment.mine;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norratia.hjhsstwo.R;

public class ExtensionForMeFragment_ViewBinding implements Unbinder {
  private ExtensionForMeFragment target;

  private View tvCopyClickView;
  private View tvRateClickView;

  @UiThread
  public ExtensionForMeFragment_ViewBinding(final ExtensionForMeFragment target, View source) {
    this.target = target;

    View view;
    target.tvInviteCode = Utils.findRequiredViewAsType(source, R.id.tv_invite_code, "field 'tvInviteCode'", TextView.class);
    target.tvInviteUrl = Utils.findRequiredViewAsType(source, R.id.tv_invite_url, "field 'tvInviteUrl'", TextView.class);
    target.tvTotalUser = Utils.findRequiredViewAsType(source, R.id.tv_total_user, "field 'tvTotalUser'", TextView.class);
    target.tvTotalCommission = Utils.findRequiredViewAsType(source, R.id.tv_total_commission, "field 'tvTotalCommission'", TextView.class);
    target.tvRewards = Utils.findRequiredViewAsType(source, R.id.tv_rewards, "field 'tvRewards'", TextView.class);
    // tv_copy and tv_rate have no field in the fragment, so only the view is looked up, without a
    // cast.
    view = Utils.findRequiredView(source, R.id.tv_copy, "method 'onClick'");
    tvCopyClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_rate, "method 'onClick'");
    tvRateClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ExtensionForMeFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is set to null before the fields, so a repeated unbind fails at the check above.
    this.target = null;

    target.tvInviteCode = null;
    target.tvInviteUrl = null;
    target.tvTotalUser = null;
    target.tvTotalCommission = null;
    target.tvRewards = null;

    // Removing the listeners breaks the link from these views back to the fragment.
    tvCopyClickView.setOnClickListener(null);
    tvCopyClickView = null;
    tvRateClickView.setOnClickListener(null);
    tvRateClickView = null;
  }
}
