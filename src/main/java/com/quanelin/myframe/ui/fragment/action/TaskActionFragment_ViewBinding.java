/*
 * Fills the three view fields of TaskActionFragment from the inflated layout and clears them again
 * on unbind.
 */
package com.quanelin.myframe.ui.fragment.action;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.RadioGroup;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.norratia.hjhsstwo.R;
import com.quanelin.myframe.view.ZSwipeRefreshLayout;

public class TaskActionFragment_ViewBinding implements Unbinder {
  private TaskActionFragment target;

  public TaskActionFragment_ViewBinding(TaskActionFragment target, View source) {
    this.target = target;

    // Each id is looked up under source and checked against the given class, and the quoted field
    // name goes into the error raised when the view is missing or of the wrong type.
    target.rgMain = Utils.findRequiredViewAsType(source, R.id.rg_main, "field 'rgMain'", RadioGroup.class);
    target.smartRefresh = Utils.findRequiredViewAsType(source, R.id.smart_refresh, "field 'smartRefresh'", ZSwipeRefreshLayout.class);
    target.frameLayout = Utils.findRequiredViewAsType(source, R.id.frameLayout, "field 'frameLayout'", FrameLayout.class);
  }

  @Override
  public void unbind() {
    TaskActionFragment target = this.target;
    // A second unbind throws, because target is set to null by the first one.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rgMain = null;
    target.smartRefresh = null;
    target.frameLayout = null;
  }
}
