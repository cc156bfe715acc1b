package com.quanelin.dialog;

import android.app.Dialog;
import android.content.Context;

/**
 * Base of the game dialogs (baccarat table, records, rules): a plain dialog in the given theme.
 */
public class CommonDialog extends Dialog {

    public CommonDialog(Context context, int themeResId) {
        super(context, themeResId);
    }
}
