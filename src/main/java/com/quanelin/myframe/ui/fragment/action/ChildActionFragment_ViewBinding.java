/*
 * Looks up the radio group, the frame container and the swipe refresh layout in
 * ChildActionFragment's root view and assigns them to its fields. unbind nulls all three fields
 * again and refuses a second call.
 */
package com.quanelin.myframe.ui.fragment.action;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.RadioGroup;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.norratia.hjhsstwo.R;
import com.quanelin.myframe.view.ZSwipeRefreshLayout;

public class ChildActionFragment_ViewBinding implements Unbinder {
  private ChildActionFragment target;

  @UiThread
  public ChildActionFragment_ViewBinding(ChildActionFragment target, View source) {
    this.target = target;

    // Each lookup is required: a missing id or a view of another class throws at once, so the
    // layout must contain rg_main, frameLayout and smart_refresh.
    target.rgMain = Utils.findRequiredViewAsType(source, R.id.rg_main, "field 'rgMain'", RadioGroup.class);
    target.frameLayout = Utils.findRequiredViewAsType(source, R.id.frameLayout, "field 'frameLayout'", FrameLayout.class);
    target.smartRefresh = Utils.findRequiredViewAsType(source, R.id.smart_refresh, "field 'smartRefresh'", ZSwipeRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ChildActionFragment target = this.target;
    // The stored target doubles as an "already unbound" flag, so calling unbind twice throws
    // IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rgMain = null;
    target.frameLayout = null;
    target.smartRefresh = null;
  }
}
