/*
 * Connects LottertFragment's annotated fields to views found under the given root and routes
 * clicks on touzhu and btn_recharge to its onClick. unbind clears those fields and listeners, and
 * it may run only once per binding.
 */
package com.quanelin.myframe.ui.fragment.game;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norratia.hjhsstwo.R;

public class LottertFragment_ViewBinding implements Unbinder {
  private LottertFragment target;

  /**
   * The clicked views are kept so unbind can detach their listeners after the target's fields are
   * cleared.
   */
  private View touzhuClickView;

  private View btnRechargeClickView;

  @UiThread
  public LottertFragment_ViewBinding(final LottertFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws, naming the field in the message, if the id is missing or the
    // view has the wrong type.
    target.lotteryRecycler = Utils.findRequiredViewAsType(source, R.id.lottery_recycler, "field 'lotteryRecycler'", RecyclerView.class);
    target.tz_recycler = Utils.findRequiredViewAsType(source, R.id.tz_recycler, "field 'tz_recycler'", RecyclerView.class);
    View view = Utils.findRequiredView(source, R.id.touzhu, "field 'touzhu' and method 'onClick'");
    target.touzhu = Utils.castView(view, R.id.touzhu, "field 'touzhu'", TextView.class);
    touzhuClickView = view;
    // DebouncingOnClickListener drops clicks that arrive in quick succession, so a double tap does
    // not open two popups.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.et_money = Utils.findRequiredViewAsType(source, R.id.et_money, "field 'et_money'", EditText.class);
    target.linearlayout = Utils.findRequiredViewAsType(source, R.id.linearlayout, "field 'linearlayout'", LinearLayout.class);
    target.tv_yue = Utils.findRequiredViewAsType(source, R.id.tv_yue, "field 'tv_yue'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_recharge, "field 'btn_recharge' and method 'onClick'");
    target.btn_recharge = Utils.castView(view, R.id.btn_recharge, "field 'btn_recharge'", TextView.class);
    btnRechargeClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    LottertFragment target = this.target;
    // A second call throws instead of failing later on the null click views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.lotteryRecycler = null;
    target.tz_recycler = null;
    target.touzhu = null;
    target.et_money = null;
    target.linearlayout = null;
    target.tv_yue = null;
    target.btn_recharge = null;

    touzhuClickView.setOnClickListener(null);
    touzhuClickView = null;
    btnRechargeClickView.setOnClickListener(null);
    btnRechargeClickView = null;
  }
}
