// Stand-in for com.sd.lib.span.ImageSpanHelper (not served by any registry): only its VerticalAlignType.
package com.sd.lib.span;

public final class ImageSpanHelper {
    private ImageSpanHelper() {
    }

    /** How an image span sits on its line. */
    public enum VerticalAlignType {
        /** The image's bottom on the bottom of the line. */
        ALIGN_BOTTOM
    }
}
