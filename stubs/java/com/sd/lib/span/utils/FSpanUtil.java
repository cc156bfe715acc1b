// Stand-in for com.sd.lib.span.utils.FSpanUtil (not served by any registry).
package com.sd.lib.span.utils;

import android.text.SpannableStringBuilder;
import android.text.Spanned;

public class FSpanUtil {

    /** Appends text to the builder with the span covering exactly that text. */
    public static void appendSpan(SpannableStringBuilder builder, String text, Object span) {
        int start = builder.length();
        builder.append(text);
        builder.setSpan(span, start, builder.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
    }
}
