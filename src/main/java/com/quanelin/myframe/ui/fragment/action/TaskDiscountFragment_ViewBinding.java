/*
 * Connects TaskDiscountFragment's task list and its outer LinearLayout to the views with the
 * matching ids. It releases both on unbind, which may run only once.
 */
package com.quanelin.myframe.ui.fragment.action;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.norratia.hjhsstwo.R;
import com.quanelin.myframe.view.FixedRecyclerView;

public class TaskDiscountFragment_ViewBinding implements Unbinder {
  private TaskDiscountFragment target;

  @UiThread
  public TaskDiscountFragment_ViewBinding(TaskDiscountFragment target, View source) {
    this.target = target;

    // The list must be a FixedRecyclerView in the layout; any other class under
    // recycler_task_discount makes this lookup throw.
    target.recyclerTaskDiscount = Utils.findRequiredViewAsType(source, R.id.recycler_task_discount, "field 'recyclerTaskDiscount'", FixedRecyclerView.class);
    target.layout = Utils.findRequiredViewAsType(source, R.id.layout, "field 'layout'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TaskDiscountFragment target = this.target;
    // After the first unbind target is null, so a repeated call throws rather than touching a
    // fragment that was already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerTaskDiscount = null;
    target.layout = null;
  }
}
