/*
 * hideKeyBoard closes the soft keyboard using the window token of the dialog's focused view, or of
 * its decor view when nothing has focus.
 */
package com.quanelin.myframe.utils;

import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import com.google.android.material.bottomsheet.BottomSheetDialog;

/**
 * A bottom sheet with text input: hideKeyBoard closes the soft keyboard it opened.
 */
public class KeyBoardBottomSheetDialog extends BottomSheetDialog {

    public KeyBoardBottomSheetDialog(Context context) {
        super(context);
    }

    public KeyBoardBottomSheetDialog(Context context, int theme) {
        super(context, theme);
    }

    public void hideKeyBoard() {
        View focus = getCurrentFocus();
        // Falling back to the decor view still gives a token of this dialog's window.
        if (focus == null && getWindow() != null) {
            focus = getWindow().getDecorView();
        }
        // Without a window there is no token, so nothing is hidden.
        if (focus == null) {
            return;
        }
        InputMethodManager imm = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(focus.getWindowToken(), 0);
    }
}
