/*
 * Connects WithdrawalCardFragment's recycler and its three bind rows to views in its layout, and
 * sends clicks on the rows to onClick through debouncing listeners. Each lookup throws if the id
 * is missing or the view has the wrong type. The three clickable views are kept so unbind can
 * detach their listeners after nulling the fragment's fields. unbind throws if the bindings were
 * already cleared.
 */
package com.quanelin.myframe.ui.fragment.mine;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norratia.hjhsstwo.R;

public class WithdrawalCardFragment_ViewBinding implements Unbinder {
  private WithdrawalCardFragment target;

  /**
   * Kept only so unbind can remove the listener set on this view.
   */
  private View bingCardClickedView;

  private View bingGopayClickedView;

  private View bingOkpayClickedView;

  public WithdrawalCardFragment_ViewBinding(final WithdrawalCardFragment target, View source) {
    this.target = target;

    target.recycler = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'recycler'", RecyclerView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.bing_card, "field 'bingCard' and method 'onClick'");
    target.bingCard = Utils.castView(view, R.id.bing_card, "field 'bingCard'", RelativeLayout.class);
    bingCardClickedView = view;
    // The debouncing listener ignores clicks until a reset posted to the main thread runs, so a
    // double tap opens one bind screen.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.bing_gopay, "field 'bing_gopay' and method 'onClick'");
    target.bing_gopay = Utils.castView(view, R.id.bing_gopay, "field 'bing_gopay'", RelativeLayout.class);
    bingGopayClickedView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.bing_okpay, "field 'bing_okpay' and method 'onClick'");
    target.bing_okpay = Utils.castView(view, R.id.bing_okpay, "field 'bing_okpay'", RelativeLayout.class);
    bingOkpayClickedView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    WithdrawalCardFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recycler = null;
    target.bingCard = null;
    target.bing_gopay = null;
    target.bing_okpay = null;

    // Removing the listeners breaks the link from the views back to the fragment.
    bingCardClickedView.setOnClickListener(null);
    bingCardClickedView = null;
    bingGopayClickedView.setOnClickListener(null);
    bingGopayClickedView = null;
    bingOkpayClickedView.setOnClickListener(null);
    bingOkpayClickedView = null;
  }
}
