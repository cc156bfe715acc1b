/*
 * Connects MuteActivity to its layout. It finds the recycler and title views by id and routes
 * clicks on the back view to onClick through a debouncing listener. unbind clears those fields and
 * the listener, and may run only once.
 */
package com.quanelin.myframe.ui.activity.room;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norratia.hjhsstwo.R;

public class MuteActivity_ViewBinding implements Unbinder {
  private MuteActivity target;

  /**
   * Holds the back view so that unbind can remove its click listener.
   */
  private View view7f090070;

  public MuteActivity_ViewBinding(MuteActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public MuteActivity_ViewBinding(final MuteActivity target, View source) {
    this.target = target;

    View view;
    // The required lookups throw if the id is absent from source, so a layout missing these views
    // fails here at binding time.
    target.xRecyclerView = Utils.findRequiredViewAsType(source, R.id.xRecyclerView, "field 'xRecyclerView'", RecyclerView.class);
    target.headTitle = Utils.findRequiredViewAsType(source, R.id.head_title, "field 'headTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.back, "method 'onClick'");
    view7f090070 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
  }

  @Override
  public void unbind() {
    MuteActivity target = this.target;
    // The target is nulled on the first unbind, so a second call throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.xRecyclerView = null;
    target.headTitle = null;

    view7f090070.setOnClickListener(null);
    view7f090070 = null;
  }
}
