package com.quanelin.myframe.ui.widget.room.span;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.text.style.DynamicDrawableSpan;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;

/**
 * An image span whose picture is loaded from a URL into the TextView that shows it: a transparent
 * square of the text size until the picture arrives, then the picture at that height.
 */
public class NetImageSpan extends DynamicDrawableSpan {
    private final TextView textView;
    private Drawable drawable;

    public NetImageSpan(TextView textView) {
        super(ALIGN_BOTTOM);
        this.textView = textView;
        int size = (int) textView.getTextSize();
        drawable = new ColorDrawable(0);
        drawable.setBounds(0, 0, size, size);
    }

    public void setUrl(String url) {
        Glide.with(textView.getContext()).load(url).into(new CustomTarget<Drawable>() {
            @Override
            public void onResourceReady(@NonNull Drawable resource, @Nullable Transition<? super Drawable> transition) {
                int height = (int) textView.getTextSize();
                int w = resource.getIntrinsicWidth();
                int h = resource.getIntrinsicHeight();
                int width = w > 0 && h > 0 ? height * w / h : height;
                resource.setBounds(0, 0, width, height);
                drawable = resource;
                // Lays the text out again with the picture's size.
                textView.setText(textView.getText());
            }

            @Override
            public void onLoadCleared(@Nullable Drawable placeholder) {
            }
        });
    }

    @Override
    public Drawable getDrawable() {
        return drawable;
    }

    @Override
    public int getSize(@NonNull Paint paint, CharSequence text, int start, int end, @Nullable Paint.FontMetricsInt fm) {
        return drawable.getBounds().right;
    }

    @Override
    public void draw(@NonNull Canvas canvas, CharSequence text, int start, int end, float x, int top, int y, int bottom, @NonNull Paint paint) {
        canvas.save();
        canvas.translate(x, bottom - drawable.getBounds().bottom);
        drawable.draw(canvas);
        canvas.restore();
    }
}
