/*
 * Binds the four report text views and the time-range RecyclerView of PersonalReportFragment by
 * id, checking each widget type. unbind() nulls the same five fields once and throws if called
 * again.
 */
package com.quanelin.myframe.ui.fragment.mine;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.norratia.hjhsstwo.R;

public class PersonalReportFragment_ViewBinding implements Unbinder {
  private PersonalReportFragment target;

  /**
   * No listeners are attached here, because the fragment wires the RecyclerView's item clicks
   * itself, so unbinding only has to clear fields.
   */
  public PersonalReportFragment_ViewBinding(PersonalReportFragment target, View source) {
    this.target = target;

    target.yingli = Utils.findRequiredViewAsType(source, R.id.yingli, "field 'yingli'", TextView.class);
    target.paicai = Utils.findRequiredViewAsType(source, R.id.paicai, "field 'paicai'", TextView.class);
    target.youxiao = Utils.findRequiredViewAsType(source, R.id.youxiao, "field 'youxiao'", TextView.class);
    target.fandian = Utils.findRequiredViewAsType(source, R.id.fandian, "field 'fandian'", TextView.class);
    target.recycler_time = Utils.findRequiredViewAsType(source, R.id.recycler_time, "field 'recycler_time'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    PersonalReportFragment target = this.target;
    // A null target marks an instance that has already been unbound.
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    target.yingli = null;
    target.paicai = null;
    target.youxiao = null;
    target.fandian = null;
    target.recycler_time = null;
  }
}
