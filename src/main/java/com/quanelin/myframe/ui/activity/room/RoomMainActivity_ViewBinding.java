/*
 * Binds five views of the room layout into RoomMainActivity's fields and clears them again in
 * unbind. Each lookup requires the view to exist with the expected type; the string names the
 * field in the error raised when it does not.
 */
package com.quanelin.myframe.ui.activity.room;

import android.view.View;
import android.widget.LinearLayout;

import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cy.tablayoutniubility.TabLayoutScroll;
import com.norratia.hjhsstwo.R;

public class RoomMainActivity_ViewBinding implements Unbinder {
  private RoomMainActivity target;

  public RoomMainActivity_ViewBinding(RoomMainActivity target) {
    // Searches the window's decor view, so the activity's content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public RoomMainActivity_ViewBinding(RoomMainActivity target, View source) {
    this.target = target;

    target.view_pager2 = Utils.findRequiredViewAsType(source, R.id.view_pager2, "field 'view_pager2'", ViewPager2.class);
    target.tablayout = Utils.findRequiredViewAsType(source, R.id.tablayout, "field 'tablayout'", TabLayoutScroll.class);
    target.mRecycler = Utils.findRequiredViewAsType(source, R.id.mRecycler, "field 'mRecycler'", RecyclerView.class);
    target.roomDrawalLayout = Utils.findRequiredViewAsType(source, R.id.roomDrawalLayout, "field 'roomDrawalLayout'", DrawerLayout.class);
    target.ll_room = Utils.findRequiredViewAsType(source, R.id.ll_room, "field 'll_room'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    RoomMainActivity target = this.target;
    // A second unbind throws, because target is cleared on the first one.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After unbind these activity fields are null, so code running later must not use them.
    target.view_pager2 = null;
    target.tablayout = null;
    target.mRecycler = null;
    target.roomDrawalLayout = null;
    target.ll_room = null;
  }
}
