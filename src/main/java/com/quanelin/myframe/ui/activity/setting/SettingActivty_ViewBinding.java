/*
 * Connects SettingActivty's annotated fields and click handler to real views. Each required id is
 * looked up in the source view (the window's decor view by default) and cast to its field's type.
 * Six clickable ids get a DebouncingOnClickListener that forwards to target.onClick, and those
 * views are kept so that unbind can detach the listeners. unbind may succeed only once, because a
 * second call finds target null and throws.
 */
package com.quanelin.myframe.ui.activity.setting;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norratia.hjhsstwo.R;

public class SettingActivty_ViewBinding implements Unbinder {
  /**
   * target is non-null from construction until unbind; null marks the bindings as cleared.
   */
  private SettingActivty target;

  private View backClickView;
  private View layoutZxbbClickView;
  private View fuzhiClickView;
  private View safeBindPhoneClickView;
  private View loginOutClickView;
  private View fuzhiDeviceCodeClickView;

  @UiThread
  public SettingActivty_ViewBinding(SettingActivty target) {
    // This constructor searches the whole window, so it must run after the activity's content view
    // is set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SettingActivty_ViewBinding(final SettingActivty target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent, and the description string is used in that
    // error message. The same view object is then cast to the field's type and given the listener.
    view = Utils.findRequiredView(source, R.id.back, "field 'back' and method 'onClick'");
    target.back = Utils.castView(view, R.id.back, "field 'back'", ImageView.class);
    backClickView = view;
    // The debouncing listener drops rapid repeat clicks before calling doClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.headTitle = Utils.findRequiredViewAsType(source, R.id.head_title, "field 'headTitle'", TextView.class);
    target.bbhNum = Utils.findRequiredViewAsType(source, R.id.bbh_num, "field 'bbhNum'", TextView.class);
    view = Utils.findRequiredView(source, R.id.layout_zxbb, "field 'layoutZxbb' and method 'onClick'");
    target.layoutZxbb = Utils.castView(view, R.id.layout_zxbb, "field 'layoutZxbb'", RelativeLayout.class);
    layoutZxbbClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.dlhNum = Utils.findRequiredViewAsType(source, R.id.dlh_num, "field 'dlhNum'", TextView.class);
    target.wzNum = Utils.findRequiredViewAsType(source, R.id.wz_num, "field 'wzNum'", TextView.class);
    view = Utils.findRequiredView(source, R.id.fuzhi, "field 'fuzhi' and method 'onClick'");
    target.fuzhi = Utils.castView(view, R.id.fuzhi, "field 'fuzhi'", TextView.class);
    fuzhiClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.tv_is_newCode = Utils.findRequiredViewAsType(source, R.id.tv_is_newCode, "field 'tv_is_newCode'", TextView.class);
    view = Utils.findRequiredView(source, R.id.safe_bind_phone, "field 'safe_bind_phone' and method 'onClick'");
    target.safe_bind_phone = Utils.castView(view, R.id.safe_bind_phone, "field 'safe_bind_phone'", RelativeLayout.class);
    safeBindPhoneClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    // This lookup uses the other library's id, so the activity's layout must contain a
    // LinearLayout with that id or binding fails.
    target.layout = Utils.findRequiredViewAsType(source, com.allen.library.R.id.layout, "field 'layout'", LinearLayout.class);
    // login_out and fuzhiDeviceCode have listeners but no fields, so only their click views are
    // kept.
    view = Utils.findRequiredView(source, R.id.login_out, "method 'onClick'");
    loginOutClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.fuzhiDeviceCode, "method 'onClick'");
    fuzhiDeviceCodeClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SettingActivty target = this.target;
    // A second unbind throws IllegalStateException instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields releases the views from the activity.
    target.back = null;
    target.headTitle = null;
    target.bbhNum = null;
    target.layoutZxbb = null;
    target.dlhNum = null;
    target.wzNum = null;
    target.fuzhi = null;
    target.tv_is_newCode = null;
    target.safe_bind_phone = null;
    target.layout = null;

    // Listeners are removed so that the views no longer reference the target through the anonymous
    // classes.
    backClickView.setOnClickListener(null);
    backClickView = null;
    layoutZxbbClickView.setOnClickListener(null);
    layoutZxbbClickView = null;
    fuzhiClickView.setOnClickListener(null);
    fuzhiClickView = null;
    safeBindPhoneClickView.setOnClickListener(null);
    safeBindPhoneClickView = null;
    loginOutClickView.setOnClickListener(null);
    loginOutClickView = null;
    fuzhiDeviceCodeClickView.setOnClickListener(null);
    fuzhiDeviceCodeClickView = null;
  }
}
