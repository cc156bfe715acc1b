/*
 * Assigns GameFragment's category list, frame container and swipe refresh layout from the root
 * view, and clears all three fields on unbind.
 */
package com.quanelin.myframe.ui.fragment.game;

import android.view.View;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.norratia.hjhsstwo.R;
import com.quanelin.myframe.view.ZSwipeRefreshLayout;

public class GameFragment_ViewBinding implements Unbinder {
  private GameFragment target;

  public GameFragment_ViewBinding(GameFragment target, View source) {
    this.target = target;

    // A missing game_name_Recyler, framelayout or smart_refresh view, or one of another class,
    // makes this constructor throw.
    target.gameNameRecyler = Utils.findRequiredViewAsType(source, R.id.game_name_Recyler, "field 'gameNameRecyler'", RecyclerView.class);
    target.framelayout = Utils.findRequiredViewAsType(source, R.id.framelayout, "field 'framelayout'", FrameLayout.class);
    target.smartRefresh = Utils.findRequiredViewAsType(source, R.id.smart_refresh, "field 'smartRefresh'", ZSwipeRefreshLayout.class);
  }

  @Override
  public void unbind() {
    GameFragment target = this.target;
    // A second unbind throws because target was nulled by the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.gameNameRecyler = null;
    target.framelayout = null;
    target.smartRefresh = null;
  }
}
