/*
 * Looks up four views of CheckActivity in a given root view, stores them in the activity's fields,
 * and clears those fields again on unbind. The one-argument constructor uses the activity's window
 * decor view as the root, and unbind may run only once per binding.
 */
package com.quanelin.myframe.ui.activity.start;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.allen.library.R;

public class CheckActivity_ViewBinding implements Unbinder {
  private CheckActivity target;

  @UiThread
  public CheckActivity_ViewBinding(CheckActivity target) {
    // The decor view holds the whole window content, so any view in the activity layout can be
    // found from it.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CheckActivity_ViewBinding(CheckActivity target, View source) {
    this.target = target;

    // The layout id comes from com.allen.library.R and the other three from com.norratia.hjhsstwo.R.
    // Each lookup throws if the view is missing or of another type.
    target.layout = Utils.findRequiredViewAsType(source, R.id.layout, "field 'layout'", RelativeLayout.class);
    target.tvBanben = Utils.findRequiredViewAsType(source, com.norratia.hjhsstwo.R.id.tv_check_banben, "field 'tvBanben'", TextView.class);
    target.checkPro = Utils.findRequiredViewAsType(source, com.norratia.hjhsstwo.R.id.check_pro, "field 'checkPro'", ProgressBar.class);
    target.check_img =  Utils.findRequiredViewAsType(source, com.norratia.hjhsstwo.R.id.check_img, "field 'check_img'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CheckActivity target = this.target;
    // A second unbind throws, because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target before the fields marks the binding as used up, whatever happens to the field
    // clearing below.
    this.target = null;

    target.layout = null;
    target.tvBanben = null;
    target.checkPro = null;
      target.check_img =null;
  }
}
