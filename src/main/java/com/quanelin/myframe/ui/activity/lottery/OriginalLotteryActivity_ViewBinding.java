/*
 * Links an OriginalLotteryActivity's view fields to views found in its layout, and wires the back
 * button and header right view to the activity's onClick. Utils throws when a required id is
 * missing, so binding must happen after the content view is set. unbind reverses all of this and
 * may run only once.
 */
package com.quanelin.myframe.ui.activity.lottery;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norratia.hjhsstwo.R;

public class OriginalLotteryActivity_ViewBinding implements Unbinder {
  private OriginalLotteryActivity target;

  private View backView;

  private View headRightView;

  public OriginalLotteryActivity_ViewBinding(OriginalLotteryActivity target) {
    // The one-argument form uses the window's decor view as the root, so every id is resolved
    // against the activity's whole view hierarchy.
    this(target, target.getWindow().getDecorView());
  }

  public OriginalLotteryActivity_ViewBinding(final OriginalLotteryActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.back, "field 'back' and method 'onClick'");
    target.back = Utils.castView(view, R.id.back, "field 'back'", ImageView.class);
    // Keeping the raw view lets unbind remove the listener after target.back has already been
    // nulled.
    backView = view;
    // DebouncingOnClickListener suppresses clicks fired in quick succession, so rapid taps reach
    // onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.headTitle = Utils.findRequiredViewAsType(source, R.id.head_title, "field 'headTitle'", TextView.class);
    target.viewDot = Utils.findRequiredView(source, R.id.view_dot, "field 'viewDot'");
    view = Utils.findRequiredView(source, R.id.head_right, "field 'headRight' and method 'onClick'");
    target.headRight = Utils.castView(view, R.id.head_right, "field 'headRight'", TextView.class);
    headRightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.rightImage = Utils.findRequiredViewAsType(source, R.id.right_image, "field 'rightImage'", ImageView.class);
    target.lotteryRecycler = Utils.findRequiredViewAsType(source, R.id.lottery_recycler, "field 'lotteryRecycler'", RecyclerView.class);
    // This id comes from a library's R class rather than the app's, so the layout must declare
    // that library id for the lookup to succeed.
    target.container = Utils.findRequiredViewAsType(source, com.allen.library.R.id.container, "field 'container'", LinearLayout.class);
    target.bqqs = Utils.findRequiredViewAsType(source, R.id.bqqs, "field 'bqqs'", TextView.class);
    target.radioGroup = Utils.findRequiredViewAsType(source, R.id.radio_group, "field 'radioGroup'", RadioGroup.class);
    target.lottery_time = Utils.findRequiredViewAsType(source, R.id.lottery_time, "field 'lottery_time'", TextView.class);
  }

  @Override
  public void unbind() {
    OriginalLotteryActivity target = this.target;
    // A second call throws here, because the first call sets target to null just below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.back = null;
    target.headTitle = null;
    target.viewDot = null;
    target.headRight = null;
    target.rightImage = null;
    target.lotteryRecycler = null;
    target.container = null;
    target.bqqs = null;
    target.radioGroup = null;
    target.lottery_time = null;

    backView.setOnClickListener(null);
    backView = null;
    headRightView.setOnClickListener(null);
    headRightView = null;
  }
}
