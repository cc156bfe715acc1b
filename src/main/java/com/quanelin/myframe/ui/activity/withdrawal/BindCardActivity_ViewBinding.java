/*
 * Connects a BindCardActivity to its views. The constructor looks up each required view by id
 * under the source view and stores it into the activity's fields. Clicks on back, bank_choose and
 * bing_card all go through debouncing listeners to the activity's single onClick method, which
 * tells them apart by view id. Those three clickable views are also kept here so unbind can detach
 * their listeners. unbind clears the activity's view fields and may run only once; a second call
 * throws IllegalStateException.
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

public class BindCardActivity_ViewBinding implements Unbinder {
  private BindCardActivity target;

  private View backView;

  private View bankChooseView;

  private View bingCardView;

  public BindCardActivity_ViewBinding(BindCardActivity target) {
    // Searches from the window's decor view, so every bound id must be somewhere in the activity's
    // content hierarchy.
    this(target, target.getWindow().getDecorView());
  }

  public BindCardActivity_ViewBinding(final BindCardActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails with an error built from this description string when the id is
    // absent from the layout.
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
    // The realName field is bound to the bank_name view id, so text typed into that view is what
    // the activity reads as realName.
    target.realName = Utils.findRequiredViewAsType(source, R.id.bank_name, "field 'realName'", EditText.class);
    view = Utils.findRequiredView(source, R.id.bank_choose, "field 'bankChoose' and method 'onClick'");
    target.bankChoose = Utils.castView(view, R.id.bank_choose, "field 'bankChoose'", TextView.class);
    bankChooseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.bankCard = Utils.findRequiredViewAsType(source, R.id.bank_card, "field 'bankCard'", EditText.class);
    target.bankAddress = Utils.findRequiredViewAsType(source, R.id.bank_address, "field 'bankAddress'", EditText.class);
    view = Utils.findRequiredView(source, R.id.bing_card, "field 'bingCard' and method 'onClick'");
    target.bingCard = Utils.castView(view, R.id.bing_card, "field 'bingCard'", TextView.class);
    bingCardView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.bankText = Utils.findRequiredViewAsType(source, R.id.bank_text, "field 'bankText'", TextView.class);
  }

  @Override
  public void unbind() {
    // The target is copied to a local and the field cleared first, so a repeated unbind hits the
    // null check and throws instead of clearing twice.
    BindCardActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.back = null;
    target.headTitle = null;
    target.realName = null;
    target.bankChoose = null;
    target.bankCard = null;
    target.bankAddress = null;
    target.bingCard = null;
    target.bankText = null;

    backView.setOnClickListener(null);
    backView = null;
    bankChooseView.setOnClickListener(null);
    bankChooseView = null;
    bingCardView.setOnClickListener(null);
    bingCardView = null;
  }
}
