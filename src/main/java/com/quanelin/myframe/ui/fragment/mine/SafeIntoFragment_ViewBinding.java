/*
 * Finds the amount field and the confirm button in the inflated view, stores them in the fragment
 * and sends confirm clicks to its onClick. unbind undoes each of these steps and then forgets the
 * fragment.
 */
package com.quanelin.myframe.ui.fragment.mine;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norratia.hjhsstwo.R;

/**
 * Binds the views of SafeIntoFragment; a click on btn_confirm goes to its onClick.
 */
public class SafeIntoFragment_ViewBinding implements Unbinder {
  private SafeIntoFragment target;

  /**
   * Kept here so unbind can still remove the click listener after the fragment's own field has
   * been nulled.
   */
  private View btnConfirmView;

  public SafeIntoFragment_ViewBinding(final SafeIntoFragment target, View source) {
    this.target = target;

    target.etMoney = Utils.findRequiredViewAsType(source, R.id.et_money, "field 'etMoney'", EditText.class);
    View view;
    view = Utils.findRequiredView(source, R.id.btn_confirm, "field 'btnConfirm' and method 'onClick'");
    target.btnConfirm = Utils.castView(view, R.id.btn_confirm, "field 'btnConfirm'", TextView.class);
    btnConfirmView = view;
    // The debouncing listener drops a repeat click that arrives before the main thread has moved
    // past the previous one, so a quick double tap does not call onClick twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
  }

  @Override
  public void unbind() {
    SafeIntoFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes any later unbind throw.
    this.target = null;

    target.etMoney = null;
    target.btnConfirm = null;

    // Removing the listener releases the anonymous class's hold on the fragment.
    btnConfirmView.setOnClickListener(null);
    btnConfirmView = null;
  }
}
