/*
 * Looks up each annotated view in the fragment's root and fails, naming the field, if a view is
 * missing or has the wrong type. It keeps the two clickable views so that unbind can detach their
 * listeners. unbind clears the fragment's view fields and must run only once; a second call
 * throws.
 */
package com.quanelin.myframe.ui.fragment.mine;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import com.norratia.hjhsstwo.R;

/**
 * Binds the views of BettingGameFragment; clicks on the two filters go to its onClick.
 */
public class BettingGameFragment_ViewBinding implements Unbinder {
  /**
   * Non-null while bound. unbind sets it to null to mark the bindings as cleared.
   */
  private BettingGameFragment target;

  /**
   * Kept only so that unbind can remove this view's listener.
   */
  private View layoutSelectTimeView;

  private View layoutSelectGameView;

  public BettingGameFragment_ViewBinding(final BettingGameFragment target, View source) {
    this.target = target;

    target.smartRefresh = Utils.findRequiredViewAsType(source, R.id.smart_refresh, "field 'smartRefresh'", SmartRefreshLayout.class);
    target.recycler = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'recycler'", RecyclerView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.tvGame = Utils.findRequiredViewAsType(source, R.id.tv_game, "field 'tvGame'", TextView.class);
    // One local is reused for both clickable views.
    View view;
    view = Utils.findRequiredView(source, R.id.layout_select_time, "field 'layoutSelectTime' and method 'onClick'");
    target.layoutSelectTime = Utils.castView(view, R.id.layout_select_time, "field 'layoutSelectTime'", LinearLayout.class);
    layoutSelectTimeView = view;
    // The debouncing listener collapses rapid repeated clicks into one and passes the view to
    // onClick, which switches on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.layout11 = Utils.findRequiredViewAsType(source, R.id.layout11, "field 'layout11'", LinearLayout.class);
    // layout_select_game has no field, only the click handler, so it is looked up without a cast.
    view = Utils.findRequiredView(source, R.id.layout_select_game, "method 'onClick'");
    layoutSelectGameView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    BettingGameFragment target = this.target;
    // A second unbind throws instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.smartRefresh = null;
    target.recycler = null;
    target.tvTime = null;
    target.tvGame = null;
    target.layoutSelectTime = null;
    target.layout11 = null;

    // The listeners are removed so the views no longer reach the fragment through the anonymous
    // listeners.
    layoutSelectTimeView.setOnClickListener(null);
    layoutSelectTimeView = null;
    layoutSelectGameView.setOnClickListener(null);
    layoutSelectGameView = null;
  }
}
