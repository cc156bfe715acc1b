/*
 * Wires VipPrivilegeFragment's annotated view fields to views in the inflated layout and routes
 * clicks on the three reward buttons to its onClick. The constructor looks up each id with
 * findRequiredView, which throws if a view is missing or has the wrong type. The three button
 * views are kept so unbind can remove their listeners. unbind nulls every bound field and listener
 * and may be called only once.
 */
package com.quanelin.myframe.ui.fragment.mine;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norratia.hjhsstwo.R;

public class VipPrivilegeFragment_ViewBinding implements Unbinder {
  /**
   * unbind sets this to null, so a second unbind call sees null and throws.
   */
  private VipPrivilegeFragment target;

  /**
   * Kept only so unbind can detach the listener set in the constructor.
   */
  private View jinjiClickedView;

  private View weekClickedView;

  private View mouthClickedView;

  public VipPrivilegeFragment_ViewBinding(final VipPrivilegeFragment target, View source) {
    this.target = target;

    target.vipTvJinji = Utils.findRequiredViewAsType(source, R.id.vip_tv_jinji, "field 'vipTvJinji'", TextView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.btn_jinji, "field 'btnJinji' and method 'onClick'");
    target.btnJinji = Utils.castView(view, R.id.btn_jinji, "field 'btnJinji'", TextView.class);
    jinjiClickedView = view;
    // DebouncingOnClickListener ignores further clicks until a reset posted to the main thread
    // runs, so a rapid double tap reaches onClick once and sends one claim.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.vipTvWeek = Utils.findRequiredViewAsType(source, R.id.vip_tv_week, "field 'vipTvWeek'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_week, "field 'btnWeek' and method 'onClick'");
    target.btnWeek = Utils.castView(view, R.id.btn_week, "field 'btnWeek'", TextView.class);
    weekClickedView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.vipTvMouth = Utils.findRequiredViewAsType(source, R.id.vip_tv_mouth, "field 'vipTvMouth'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_mouth, "field 'btnMouth' and method 'onClick'");
    target.btnMouth = Utils.castView(view, R.id.btn_mouth, "field 'btnMouth'", TextView.class);
    mouthClickedView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.vip = Utils.findRequiredViewAsType(source, R.id.vip, "field 'vip'", TextView.class);
    target.vipContetn = Utils.findRequiredViewAsType(source, R.id.vip_contetn, "field 'vipContetn'", TextView.class);
    target.tv_vip_leve = Utils.findRequiredViewAsType(source, R.id.tv_vip_leve, "field 'tv_vip_leve'", TextView.class);
  }

  @Override
  public void unbind() {
    VipPrivilegeFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.vipTvJinji = null;
    target.btnJinji = null;
    target.vipTvWeek = null;
    target.btnWeek = null;
    target.vipTvMouth = null;
    target.btnMouth = null;
    target.vip = null;
    target.vipContetn = null;
    target.tv_vip_leve = null;

    // The listeners are removed before the references are dropped, so the views no longer call
    // into the fragment.
    jinjiClickedView.setOnClickListener(null);
    jinjiClickedView = null;
    weekClickedView.setOnClickListener(null);
    weekClickedView = null;
    mouthClickedView.setOnClickListener(null);
    mouthClickedView = null;
  }
}
