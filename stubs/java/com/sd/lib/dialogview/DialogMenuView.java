// Stand-in for com.sd.lib.dialogview.DialogMenuView (library not served by any registry).
package com.sd.lib.dialogview;

import android.view.View;

import com.sd.lib.dialoger.Dialoger;

/**
 * A menu dialog view: a list of items and a cancel button.
 */
public interface DialogMenuView {
    void setItems(String... items);

    void setCallback(Callback callback);

    Dialoger getDialoger();

    /** Clicks; by default the cancel button and each item dismiss the dialog. */
    class Callback {
        public void onClickCancel(View v, DialogMenuView view) {
            view.getDialoger().dismiss();
        }

        public void onClickItem(View v, int index, DialogMenuView view) {
            view.getDialoger().dismiss();
        }
    }
}
