/*
 * Connects a BindGoPayActivity to its views. Each required id under the source view is resolved
 * into the activity's matching field. Clicks on back and bing_card go through debouncing listeners
 * to onClick. Only those two clickable views are kept here, so unbind can remove their listeners.
 * unbind also nulls every bound field, and it throws IllegalStateException if it is called a
 * second time.
 */
package com.quanelin.myframe.ui.activity.withdrawal;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norratia.hjhsstwo.R;

public class BindGoPayActivity_ViewBinding implements Unbinder {
  private BindGoPayActivity target;

  private View backView;

  private View bingCardView;

  public BindGoPayActivity_ViewBinding(BindGoPayActivity target) {
    // Uses the decor view as the search root for all ids below.
    this(target, target.getWindow().getDecorView());
  }

  public BindGoPayActivity_ViewBinding(final BindGoPayActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.back, "field 'back' and method 'onClick'");
    target.back = Utils.castView(view, R.id.back, "field 'back'", ImageView.class);
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.headTitle = Utils.findRequiredViewAsType(source, R.id.head_title, "field 'headTitle'", TextView.class);
    target.bankName = Utils.findRequiredViewAsType(source, R.id.bank_name, "field 'bankName'", EditText.class);
    // bank_choose is bound without a click listener, so taps on it never reach onClick.
    target.bankChoose = Utils.findRequiredViewAsType(source, R.id.bank_choose, "field 'bankChoose'", TextView.class);
    target.bankAddress = Utils.findRequiredViewAsType(source, R.id.bank_address, "field 'bankAddress'", EditText.class);
    target.bankText = Utils.findRequiredViewAsType(source, R.id.bank_text, "field 'bankText'", TextView.class);
    view = Utils.findRequiredView(source, R.id.bing_card, "field 'bingCard' and method 'onClick'");
    target.bingCard = Utils.castView(view, R.id.bing_card, "field 'bingCard'", TextView.class);
    bingCardView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    BindGoPayActivity target = this.target;
    // target is nulled right after this check, so a second call finds null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.back = null;
    target.headTitle = null;
    target.bankName = null;
    target.bankChoose = null;
    target.bankAddress = null;
    target.bankText = null;
    target.bingCard = null;

    // Listeners are detached from the stored views because the activity's own fields have already
    // been nulled above.
    backView.setOnClickListener(null);
    backView = null;
    bingCardView.setOnClickListener(null);
    bingCardView = null;
  }
}
