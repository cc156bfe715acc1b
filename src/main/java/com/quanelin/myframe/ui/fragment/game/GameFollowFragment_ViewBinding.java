/*
 * Binds the grid and the container view of GameFollowFragment by id when constructed, and clears
 * both in unbind. findRequiredViewAsType fails when a view is missing or of another type, so the
 * layout must hold both ids with matching types.
 */
package com.quanelin.myframe.ui.fragment.game;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.norratia.hjhsstwo.R;

public class GameFollowFragment_ViewBinding implements Unbinder {
  private GameFollowFragment target;

  public GameFollowFragment_ViewBinding(GameFollowFragment target, View source) {
    this.target = target;

    target.recyclerHotFollow = Utils.findRequiredViewAsType(source, R.id.recycler_hot_follow, "field 'recyclerHotFollow'", RecyclerView.class);
    target.llGame = Utils.findRequiredViewAsType(source, R.id.cl_game, "field 'llGame'", ConstraintLayout.class);
  }

  @Override
  public void unbind() {
    GameFollowFragment target = this.target;
    // target is nulled on the first unbind, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerHotFollow = null;
    target.llGame = null;
  }
}
