/*
 * Attaches ChessDiscountFragment's RecyclerView field to the view found under
 * recycler_chess_discount, and later detaches it. Unbind must be called at most once.
 */
package com.quanelin.myframe.ui.fragment.action;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.norratia.hjhsstwo.R;

public class ChessDiscountFragment_ViewBinding implements Unbinder {
  private ChessDiscountFragment target;

  @UiThread
  public ChessDiscountFragment_ViewBinding(ChessDiscountFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing from the source layout or the view is not
    // a RecyclerView.
    target.recyclerChessDiscount = Utils.findRequiredViewAsType(source, R.id.recycler_chess_discount, "field 'recyclerChessDiscount'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ChessDiscountFragment target = this.target;
    // Clearing target first means a second unbind call fails loudly instead of silently nulling
    // fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerChessDiscount = null;
  }
}
