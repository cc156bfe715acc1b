package com.quanelin.myframe.ui.widget;

import android.app.Dialog;
import android.content.Context;

/**
 * Loading dialog (the library's progress view) in the given theme.
 */
public class DialogUtils extends Dialog {

    public DialogUtils(Context context, int themeResId) {
        super(context, themeResId);
        setContentView(com.sd.lib.dialogview.R.layout.lib_dialogview_progress_view);
        setCanceledOnTouchOutside(false);
    }
}
