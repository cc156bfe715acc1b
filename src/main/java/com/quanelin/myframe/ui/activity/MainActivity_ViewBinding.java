/*
 * Binds three views of MainActivity's layout to its fields by id, and sets those fields back to
 * null on unbind.
 */
package com.quanelin.myframe.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ashokvarma.bottomnavigation.BottomNavigationBar;
import com.norratia.hjhsstwo.R;

public class MainActivity_ViewBinding implements Unbinder {
  private MainActivity target;

  public MainActivity_ViewBinding(MainActivity target) {
    // Uses the window's decor view as the root that is searched for the ids.
    this(target, target.getWindow().getDecorView());
  }

  public MainActivity_ViewBinding(MainActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view has another type; the quoted field name
    // goes into that error.
    target.mainFragmentContainer = Utils.findRequiredViewAsType(source, R.id.main_fragment_container, "field 'mainFragmentContainer'", LinearLayout.class);
    target.mBottomNavigationbar = Utils.findRequiredViewAsType(source, R.id.main_bottom_navigation_bar, "field 'mBottomNavigationbar'", BottomNavigationBar.class);
    target.gameIcon = Utils.findRequiredViewAsType(source, R.id.game_icon, "field 'gameIcon'", ImageView.class);
  }

  @Override
  public void unbind() {
    MainActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes a second unbind throw instead of silently running again.
    this.target = null;

    target.mainFragmentContainer = null;
    target.mBottomNavigationbar = null;
    target.gameIcon = null;
  }
}
