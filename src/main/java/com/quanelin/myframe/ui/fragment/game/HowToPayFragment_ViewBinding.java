package com.quanelin.myframe.ui.fragment.game;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.norratia.hjhsstwo.R;

/**
 * Binds HowToPayFragment's RecyclerView from the recycler id and releases it once on unbind.
 */
public class HowToPayFragment_ViewBinding implements Unbinder {
  private HowToPayFragment target;

  public HowToPayFragment_ViewBinding(HowToPayFragment target, View source) {
    this.target = target;

    target.recycler = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'recycler'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    HowToPayFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target serves as the bound flag, so a second unbind throws IllegalStateException.
    this.target = null;

    target.recycler = null;
  }
}
