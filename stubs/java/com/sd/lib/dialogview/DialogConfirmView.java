// Stand-in for com.sd.lib.dialogview.DialogConfirmView (library not served by any registry).
package com.sd.lib.dialogview;

import android.view.View;

import com.sd.lib.dialoger.Dialoger;

/**
 * A confirm dialog view: title, content, cancel and confirm buttons.
 */
public interface DialogConfirmView {
    void setTextTitle(String text);

    void setTextContent(String text);

    void setTextCancel(String text);

    void setTextConfirm(String text);

    void setCallback(Callback callback);

    Dialoger getDialoger();

    /** Button clicks; by default each button dismisses the dialog. */
    class Callback {
        public void onClickCancel(View v, DialogConfirmView view) {
            view.getDialoger().dismiss();
        }

        public void onClickConfirm(View v, DialogConfirmView view) {
            view.getDialoger().dismiss();
        }
    }
}
