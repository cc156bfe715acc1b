// Stand-in for com.sd.lib.span.FImageSpan (not served by any registry).
package com.sd.lib.span;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.text.style.ImageSpan;

import androidx.annotation.NonNull;

/**
 * An image span from a drawable resource, drawn at a set width and height (a size left unset follows
 * the other by the image's aspect ratio, or the image's own size), with a right margin and a bottom
 * offset (the image is raised by marginBottom from the bottom of the line).
 */
public class FImageSpan extends ImageSpan {
    private int mWidth;
    private int mHeight;
    private int mMarginRight;
    private int mMarginBottom;
    private ImageSpanHelper.VerticalAlignType mVerticalAlignType = ImageSpanHelper.VerticalAlignType.ALIGN_BOTTOM;

    public FImageSpan(Context context, int resourceId) {
        super(context, resourceId, ALIGN_BOTTOM);
    }

    public void setWidth(int width) {
        mWidth = width;
    }

    public void setHeight(int height) {
        mHeight = height;
    }

    public void setVerticalAlignType(ImageSpanHelper.VerticalAlignType type) {
        mVerticalAlignType = type;
    }

    public void setMarginRight(int marginRight) {
        mMarginRight = marginRight;
    }

    public void setMarginBottom(int marginBottom) {
        mMarginBottom = marginBottom;
    }

    @Override
    public Drawable getDrawable() {
        Drawable drawable = super.getDrawable();
        int w = drawable.getIntrinsicWidth();
        int h = drawable.getIntrinsicHeight();
        int width = mWidth;
        int height = mHeight;
        if (width > 0 && height <= 0) {
            height = w > 0 && h > 0 ? width * h / w : width;
        } else if (height > 0 && width <= 0) {
            width = w > 0 && h > 0 ? height * w / h : height;
        } else if (width <= 0) {
            width = Math.max(w, 0);
            height = Math.max(h, 0);
        }
        drawable.setBounds(0, 0, width, height);
        return drawable;
    }

    @Override
    public int getSize(@NonNull Paint paint, CharSequence text, int start, int end, Paint.FontMetricsInt fm) {
        return super.getSize(paint, text, start, end, fm) + mMarginRight;
    }

    @Override
    public void draw(@NonNull Canvas canvas, CharSequence text, int start, int end, float x, int top, int y,
                     int bottom, @NonNull Paint paint) {
        Drawable drawable = getDrawable();
        canvas.save();
        // ALIGN_BOTTOM, the only alignment: the image's bottom at the line's bottom, raised by the margin.
        int transY = bottom - drawable.getBounds().bottom - mMarginBottom;
        canvas.translate(x, transY);
        drawable.draw(canvas);
        canvas.restore();
    }
}
