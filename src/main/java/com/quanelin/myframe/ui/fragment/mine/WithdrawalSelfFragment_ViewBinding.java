/*
 * Finds the views of the withdrawal form in the inflated layout and stores them in the fragment's
 * fields. Four of them, the card, gopay and okpay rows and the withdraw button, also get a
 * debouncing click listener that passes the clicked view to the same onClick, so the fragment
 * tells them apart by the view it receives. Each of those four views is also kept in its own field
 * here. unbind nulls the fragment's fields first and then uses the kept views to remove the
 * listeners.
 */
package com.quanelin.myframe.ui.fragment.mine;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norratia.hjhsstwo.R;

/**
 * Binds the views of WithdrawalSelfFragment; clicks on the add rows and the withdraw button go to its onClick.
 */
public class WithdrawalSelfFragment_ViewBinding implements Unbinder {
  private WithdrawalSelfFragment target;

  /**
   * Kept so unbind can detach this row's listener, since the fragment's addCard field is nulled
   * first.
   */
  private View addCardView;

  /**
   * The withdraw button's view, held for the same reason as addCardView.
   */
  private View btnWithdrawalView;

  /**
   * The gopay row's view, kept so its listener can be removed in unbind.
   */
  private View addGopayView;

  /**
   * The okpay row's view, kept so its listener can be removed in unbind.
   */
  private View addOkpayView;

  public WithdrawalSelfFragment_ViewBinding(final WithdrawalSelfFragment target, View source) {
    this.target = target;

    View view;
    // Throws if the layout lacks this id. The same lookup is reused below for the other clickable
    // views.
    view = Utils.findRequiredView(source, R.id.add_card, "field 'addCard' and method 'onClick'");
    target.addCard = Utils.castView(view, R.id.add_card, "field 'addCard'", LinearLayout.class);
    addCardView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // p0 is the clicked view. All four listeners call the same onClick, so the fragment has to
        // branch on it.
        target.onClick(p0);
      }
    });
    // Plain field bindings such as this one get no listener and only need to be nulled in unbind.
    target.withidrawalMoney = Utils.findRequiredViewAsType(source, R.id.withidrawal_money, "field 'withidrawalMoney'", EditText.class);
    target.accountMoney = Utils.findRequiredViewAsType(source, R.id.account_money, "field 'accountMoney'", TextView.class);
    target.haixudama = Utils.findRequiredViewAsType(source, R.id.haixudama, "field 'haixudama'", TextView.class);
    target.recycler = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'recycler'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.btn_withdrawal, "field 'btnWithdrawal' and method 'onClick'");
    target.btnWithdrawal = Utils.castView(view, R.id.btn_withdrawal, "field 'btnWithdrawal'", TextView.class);
    btnWithdrawalView = view;
    // Debouncing drops a repeat tap that arrives before the main thread has moved on, so one
    // double tap does not run onClick twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tv_withdrawable = Utils.findRequiredViewAsType(source, R.id.tv_withdrawable, "field 'tv_withdrawable'", TextView.class);
    view = Utils.findRequiredView(source, R.id.add_gopay, "field 'add_gopay' and method 'onClick'");
    target.add_gopay = Utils.castView(view, R.id.add_gopay, "field 'add_gopay'", LinearLayout.class);
    addGopayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.add_okpay, "field 'add_okpay' and method 'onClick'");
    target.add_okpay = Utils.castView(view, R.id.add_okpay, "field 'add_okpay'", LinearLayout.class);
    addOkpayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Throws if the view with this id is not a LinearLayout.
    target.layout = Utils.findRequiredViewAsType(source, R.id.layout, "field 'layout'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    WithdrawalSelfFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // A second unbind throws here, before anything else is touched.
    this.target = null;

    target.addCard = null;
    target.withidrawalMoney = null;
    target.accountMoney = null;
    target.haixudama = null;
    target.recycler = null;
    target.btnWithdrawal = null;
    target.tv_withdrawable = null;
    target.add_gopay = null;
    target.add_okpay = null;
    target.layout = null;

    // Listeners are removed through the kept views because the matching fragment fields were
    // already set to null above.
    addCardView.setOnClickListener(null);
    addCardView = null;
    btnWithdrawalView.setOnClickListener(null);
    btnWithdrawalView = null;
    addGopayView.setOnClickListener(null);
    addGopayView = null;
    addOkpayView.setOnClickListener(null);
    addOkpayView = null;
  }
}
