/*
 * Assigns ExtensionAchievementsFragment's recycler from its root view and sets it back to null on
 * unbind. target is cleared on the first unbind, so calling it again throws IllegalStateException.
 */
package com.quanelin.myframe.ui.fragment.mine;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.norratia.hjhsstwo.R;

public class ExtensionAchievementsFragment_ViewBinding implements Unbinder {
  private ExtensionAchievementsFragment target;

  @UiThread
  public ExtensionAchievementsFragment_ViewBinding(ExtensionAchievementsFragment target, View source) {
    this.target = target;

    target.recycler = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'recycler'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ExtensionAchievementsFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recycler = null;
  }
}
