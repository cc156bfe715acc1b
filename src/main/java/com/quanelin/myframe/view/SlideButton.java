/*
 * Draws a pill-shaped switch whose track colour and knob side come from checked. A click flips
 * checked, redraws, then tells the listener the new state, while setChecked from code redraws
 * without calling the listener.
 */
package com.quanelin.myframe.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

/**
 * An on/off switch: a rounded track with a knob, toggled by a tap.
 */
public class SlideButton extends View {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF rect = new RectF();
    private boolean checked;
    private SlideButtonOnCheckedListener listener;

    public interface SlideButtonOnCheckedListener {
        void onCheckedChangeListener(boolean isOpen);
    }

    public SlideButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        // The view listens to its own clicks, so a later setOnClickListener replaces the toggling.
        setOnClickListener(v -> {
            setChecked(!checked);
            if (listener != null) {
                listener.onCheckedChangeListener(checked);
            }
        });
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
        invalidate();
    }

    public boolean isChecked() {
        return checked;
    }

    public void setOnCheckedListener(SlideButtonOnCheckedListener listener) {
        this.listener = listener;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float h = getHeight();
        float w = getWidth();
        rect.set(0, 0, w, h);
        paint.setColor(checked ? 0xFFE45540 : Color.GRAY);
        canvas.drawRoundRect(rect, h / 2, h / 2, paint);
        paint.setColor(Color.WHITE);
        // The knob centre sits half a height in from the right end when checked, else from the
        // left: 80 or 20 on a 100x40 view.
        canvas.drawCircle(checked ? w - h / 2 : h / 2, h / 2, h / 2 - 2, paint);
    }
}
