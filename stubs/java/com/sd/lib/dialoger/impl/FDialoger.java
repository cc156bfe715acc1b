// Stand-in for the com.sd.lib.dialoger implementation (library not served by any registry).
package com.sd.lib.dialoger.impl;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.view.View;

import com.sd.lib.dialoger.Dialoger;
import com.sd.lib.dialoger.animator.ScaleXYCreator;
import com.sd.lib.dialogview.R;

/**
 * A Dialog with the lib_dialoger_default theme that shows one content view.
 */
public class FDialoger extends Dialog implements Dialoger {
    private final View mContentView;
    private ScaleXYCreator mAnimatorCreator;

    public FDialoger(Activity activity, View contentView) {
        super(activity, R.style.lib_dialoger_default);
        mContentView = contentView;
        setContentView(contentView);
    }

    @Override
    public void show() {
        super.show();
        if (mAnimatorCreator != null) {
            mAnimatorCreator.createAnimator(mContentView).start();
        }
    }

    @Override
    public void setAnimatorCreator(ScaleXYCreator creator) {
        mAnimatorCreator = creator;
    }

    @Override
    public void setOnDismissListener(Dialoger.OnDismissListener listener) {
        super.setOnDismissListener(listener == null ? null : (DialogInterface.OnDismissListener) d -> listener.onDismiss(this));
    }
}
