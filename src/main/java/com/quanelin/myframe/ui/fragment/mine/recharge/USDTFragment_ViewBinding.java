/*
 * Finds the list, the amount field and the charge button in source, assigns them to the target and
 * routes button clicks to onClick; unbind clears the fields and removes that listener.
 */
package com.quanelin.myframe.ui.fragment.mine.recharge;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norratia.hjhsstwo.R;

/**
 * Binds the views of USDTFragment; a click on btn_charge goes to its onClick.
 */
public class USDTFragment_ViewBinding implements Unbinder {
  private USDTFragment target;

  /**
   * Kept so unbind can detach the listener, which holds the fragment.
   */
  private View btnChargeView;

  public USDTFragment_ViewBinding(final USDTFragment target, View source) {
    this.target = target;

    target.recycler = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'recycler'", RecyclerView.class);
    target.etMoney = Utils.findRequiredViewAsType(source, R.id.et_money, "field 'etMoney'", EditText.class);
    View view;
    view = Utils.findRequiredView(source, R.id.btn_charge, "field 'btnCharge' and method 'onClick'");
    target.btnCharge = Utils.castView(view, R.id.btn_charge, "field 'btnCharge'", TextView.class);
    btnChargeView = view;
    // DebouncingOnClickListener ignores a further click until its re-enable, posted to the main
    // thread, runs, so a fast double tap calls onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
  }

  @Override
  public void unbind() {
    USDTFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recycler = null;
    target.etMoney = null;
    target.btnCharge = null;

    // Removing the listener stops later clicks from reaching a fragment whose fields are already
    // null.
    btnChargeView.setOnClickListener(null);
    btnChargeView = null;
  }
}
