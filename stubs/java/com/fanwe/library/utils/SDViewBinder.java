// Stand-in for com.fanwe.library.utils.SDViewBinder (fanwe library, not served by any registry).
package com.fanwe.library.utils;

import android.widget.TextView;

public class SDViewBinder {

    /** Sets the text; a null view is ignored. */
    public static void setTextView(TextView textView, CharSequence text) {
        if (textView != null) {
            textView.setText(text);
        }
    }
}
