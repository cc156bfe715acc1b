/*
 * Wires SkinFragment to its layout. Four view fields are looked up by id, and the records button
 * and the rules button each get a listener that calls the fragment's single onClick, which
 * branches on the view id. unbind sets the fields to null and removes both listeners.
 */
package com.quanelin.myframe.ui.fragment.room.wheel;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norratia.hjhsstwo.R;
import com.quanelin.myframe.ui.fragment.room.wheel.view.WheelSurfView;

public class SkinFragment_ViewBinding implements Unbinder {
  private SkinFragment target;

  /**
   * The two clicked views are kept only so that unbind can remove their listeners.
   */
  private View view7f0a0001;

  private View view7f0a0002;

  public SkinFragment_ViewBinding(final SkinFragment target, View source) {
    this.target = target;

    View view;
    target.wheelSurfView = Utils.findRequiredViewAsType(source, R.id.wheelSurfView, "field 'wheelSurfView'", WheelSurfView.class);
    target.layout = Utils.findRequiredViewAsType(source, com.allen.library.R.id.layout, "field 'layout'", RelativeLayout.class);
    target.tv_last_money = Utils.findRequiredViewAsType(source, R.id.tv_last_money, "field 'tv_last_money'", TextView.class);
    target.tv_last_times = Utils.findRequiredViewAsType(source, R.id.tv_last_times, "field 'tv_last_times'", TextView.class);
    view = Utils.findRequiredView(source, R.id.zp_detail, "method 'onClick'");
    view7f0a0001 = view;
    // DebouncingOnClickListener ignores further clicks until its reset, posted to the main thread,
    // has run, so a quick double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.zp_rule, "method 'onClick'");
    view7f0a0002 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    SkinFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.wheelSurfView = null;
    target.layout = null;
    target.tv_last_money = null;
    target.tv_last_times = null;

    // Removing the listeners also drops their references to the fragment, along with the view
    // references.
    view7f0a0001.setOnClickListener(null);
    view7f0a0001 = null;
    view7f0a0002.setOnClickListener(null);
    view7f0a0002 = null;
  }
}
