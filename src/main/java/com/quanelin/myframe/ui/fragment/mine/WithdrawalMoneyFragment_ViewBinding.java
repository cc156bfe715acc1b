/*
 * Finds the radio group and the frame layout of WithdrawalMoneyFragment by id and stores them in
 * its fields. unbind nulls both fields and the reference to the fragment.
 */
package com.quanelin.myframe.ui.fragment.mine;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.RadioGroup;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.norratia.hjhsstwo.R;

/**
 * Binds the views of WithdrawalMoneyFragment.
 */
public class WithdrawalMoneyFragment_ViewBinding implements Unbinder {
  private WithdrawalMoneyFragment target;

  public WithdrawalMoneyFragment_ViewBinding(final WithdrawalMoneyFragment target, View source) {
    this.target = target;

    target.rgMain = Utils.findRequiredViewAsType(source, R.id.rg_main, "field 'rgMain'", RadioGroup.class);
    // Throws if the layout has no view with this id, or if that view is not a FrameLayout.
    target.frameLayout = Utils.findRequiredViewAsType(source, R.id.frameLayout, "field 'frameLayout'", FrameLayout.class);
  }

  @Override
  public void unbind() {
    WithdrawalMoneyFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes a second unbind throw instead of clearing again.
    this.target = null;

    target.rgMain = null;
    target.frameLayout = null;
  }
}
