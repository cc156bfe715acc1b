// Stand-in for com.sd.lib.dialoger.Dialoger (library not served by any registry).
package com.sd.lib.dialoger;

import com.sd.lib.dialoger.animator.ScaleXYCreator;

/**
 * A dialog that hosts a content view.
 */
public interface Dialoger {
    void show();

    void dismiss();

    boolean isShowing();

    void setCanceledOnTouchOutside(boolean cancel);

    /** Animator played on the content view when the dialog shows. */
    void setAnimatorCreator(ScaleXYCreator creator);

    void setOnDismissListener(OnDismissListener listener);

    interface OnDismissListener {
        void onDismiss(Dialoger dialoger);
    }
}
