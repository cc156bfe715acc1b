/*
 * Draws a rotatable prize wheel from a Builder and spins it to a chosen result. The inner
 * WheelPanView paints the ring and the sectors from the shared config and is the only child that
 * turns; the start button sits on top and stays still. A tap only reports rotateBefore. The wheel
 * spins when the caller then calls startRotate, which animates panView's rotation and finishes
 * with rotateEnd. setConfig must come first, because without it startRotate does nothing.
 */
package com.quanelin.myframe.ui.fragment.room.wheel.view;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.animation.DecelerateInterpolator;
import android.widget.FrameLayout;
import android.widget.ImageView;

import java.util.ArrayList;
import java.util.List;

/**
 * A prize wheel: mTypeNum sectors drawn clockwise from the top pointer in the order of mDeses, each
 * with its colour, icon and text, inside the ring image; a start button in the middle.
 * startRotate(position) turns the wheel clockwise by (position - 1) sectors plus some full turns,
 * so the sector (mTypeNum + 1 - position) mod mTypeNum ends under the pointer; rotateEnd then reports
 * the same position.
 */
public class WheelSurfView extends FrameLayout {
    private static final long DURATION = 3000;
    /**
     * The number of full rounds added to the target angle, on top of the offset of the chosen
     * sector.
     */
    private static final int TURNS = 4;

    private final WheelPanView panView;
    private final ImageView mStart;
    private Builder config;
    private RotateListener rotateListener;
    private ValueAnimator animator;

    public WheelSurfView(Context context, AttributeSet attrs) {
        super(context, attrs);
        panView = new WheelPanView(context);
        addView(panView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        mStart = new ImageView(context);
        mStart.setImageResource(android.R.drawable.ic_media_play);
        mStart.setBackgroundColor(Color.parseColor("#e53935"));
        int size = (int) (56 * context.getResources().getDisplayMetrics().density);
        addView(mStart, new LayoutParams(size, size, Gravity.CENTER));
        // The tap does not spin the wheel; the listener decides when to call startRotate.
        mStart.setOnClickListener(v -> {
            if (rotateListener != null) {
                rotateListener.rotateBefore(mStart);
            }
        });
    }

    /**
     * Each icon turned by the angle of its sector, so that it points away from the centre.
     */
    public static List<Bitmap> rotateBitmaps(List<Bitmap> source) {
        List<Bitmap> result = new ArrayList<>();
        // Icon i turns by i times one sector's angle: with 6 icons that is 0, 60, 120 … 300
        // degrees. Math.max keeps the division finite for an empty list, which returns an empty
        // result.
        float angle = 360f / Math.max(1, source.size());
        for (int i = 0; i < source.size(); i++) {
            Bitmap bitmap = source.get(i);
            Matrix matrix = new Matrix();
            matrix.setRotate(angle * i);
            result.add(Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true));
        }
        return result;
    }

    public void setConfig(Builder builder) {
        this.config = builder;
        // Only the pan view is redrawn. Later changes made to the same Builder show up at its next
        // redraw.
        panView.invalidate();
    }

    public void setRotateListener(RotateListener rotateListener) {
        this.rotateListener = rotateListener;
    }

    public ImageView getmStart() {
        return mStart;
    }

    public void startRotate(final int position) {
        if (config == null || config.mTypeNum <= 0) {
            return;
        }
        // Cancelling the previous animator also runs its end listener, so rotateEnd fires for the
        // old spin before the new one starts.
        if (animator != null) {
            animator.cancel();
        }
        final int num = config.mTypeNum;
        // The start is reduced to one round, so the angle does not keep growing from spin to spin.
        // For example, a wheel left at 1530 degrees restarts from 90.
        float start = panView.getRotation() % 360;
        // Example with 8 sectors and position 3: end = 1440 + 45 × 2 = 1530. That is 90 degrees
        // past whole rounds, clockwise, which brings sector 6 under the pointer.
        float end = 360f * TURNS + 360f / num * (position - 1);
        animator = ValueAnimator.ofFloat(start, end);
        animator.setDuration(DURATION);
        animator.setInterpolator(new DecelerateInterpolator());
        animator.addUpdateListener(animation -> {
            panView.setRotation((Float) animation.getAnimatedValue());
            if (rotateListener != null) {
                rotateListener.rotating(animation);
            }
        });
        animator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                // The double modulo keeps the index in 0..num-1 for any position. With num 8,
                // position 3 gives 6, position 1 gives 0 and position 0 gives 1.
                int index = ((num + 1 - position) % num + num) % num;
                // A missing or too short text array gives an empty description instead of an
                // exception.
                String des = config.mDeses != null && index < config.mDeses.length ? config.mDeses[index] : "";
                if (rotateListener != null) {
                    rotateListener.rotateEnd(position, des);
                }
            }
        });
        animator.start();
    }

    /**
     * The wheel's look: sector colours, texts, icons, ring image, type and sector count.
     */
    public static class Builder {
        Integer[] mColors;
        String[] mDeses;
        List<Bitmap> mIcons;
        int mHuanImgRes;
        int mType;
        /**
         * The number of sectors. It sets each sector's angle (360 / mTypeNum) and must be above 0
         * for drawing or spinning.
         */
        int mTypeNum;
        int mTextColor = Color.BLACK;

        public Builder setmColors(Integer[] mColors) {
            this.mColors = mColors;
            return this;
        }

        public Builder setmDeses(String[] mDeses) {
            this.mDeses = mDeses;
            return this;
        }

        public Builder setmIcons(List<Bitmap> mIcons) {
            this.mIcons = mIcons;
            return this;
        }

        public Builder setmHuanImgRes(int mHuanImgRes) {
            this.mHuanImgRes = mHuanImgRes;
            return this;
        }

        public Builder setmType(int mType) {
            this.mType = mType;
            return this;
        }

        public Builder setmTypeNum(int mTypeNum) {
            this.mTypeNum = mTypeNum;
            return this;
        }

        public Builder setmTextColor(int mTextColor) {
            this.mTextColor = mTextColor;
            return this;
        }

        /**
         * Returns the same object rather than a copy, so setters called afterwards still change
         * what the wheel draws.
         */
        public Builder build() {
            return this;
        }
    }

    /**
     * Draws the sectors; it is the part that turns.
     */
    private class WheelPanView extends View {
        private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        private final RectF rect = new RectF();

        WheelPanView(Context context) {
            super(context);
        }

        @Override
        protected void onDraw(Canvas canvas) {
            if (config == null || config.mTypeNum <= 0) {
                return;
            }
            // The wheel fits the smaller side. Sectors use 90% of half that size, so the ring
            // image, drawn at full size, frames them.
            float size = Math.min(getWidth(), getHeight());
            float cx = getWidth() / 2f;
            float cy = getHeight() / 2f;
            float radius = size / 2f * 0.9f;
            if (config.mHuanImgRes != 0) {
                Bitmap ring = BitmapFactory.decodeResource(getResources(), config.mHuanImgRes);
                if (ring != null) {
                    rect.set(cx - size / 2f, cy - size / 2f, cx + size / 2f, cy + size / 2f);
                    canvas.drawBitmap(ring, null, rect, paint);
                }
            }
            rect.set(cx - radius, cy - radius, cx + radius, cy + radius);
            float sweep = 360f / config.mTypeNum;
            // Text scales with the wheel: a 400 px wheel has radius 180 and text of 22.5 px.
            paint.setTextSize(radius / 8f);
            paint.setTextAlign(Paint.Align.CENTER);
            // Canvas angles run clockwise from three o'clock, so −90 is the top. With 8 sectors
            // the sweep is 45, and sector 0 spans −112.5 to −67.5.
            for (int i = 0; i < config.mTypeNum; i++) {
                // sector i is centred on the pointer (top) turned clockwise by i sectors
                float startAngle = -90 - sweep / 2 + sweep * i;
                paint.setColor(config.mColors != null && i < config.mColors.length ? config.mColors[i] : Color.WHITE);
                canvas.drawArc(rect, startAngle, sweep, true, paint);
                canvas.save();
                // Rotating the canvas by the sector's angle lets the text and icon be placed
                // straight above the centre, where they land in sector i.
                canvas.rotate(sweep * i, cx, cy);
                if (config.mDeses != null && i < config.mDeses.length) {
                    paint.setColor(config.mTextColor);
                    canvas.drawText(config.mDeses[i], cx, cy - radius * 0.75f, paint);
                }
                if (config.mIcons != null && i < config.mIcons.size()) {
                    float icon = radius / 5f;
                    // The icon is a square of side radius/5 whose top sits 0.65 radius above the
                    // centre, just below the text at 0.75 radius.
                    RectF iconRect = new RectF(cx - icon / 2, cy - radius * 0.65f, cx + icon / 2, cy - radius * 0.65f + icon);
                    canvas.drawBitmap(config.mIcons.get(i), null, iconRect, null);
                }
                canvas.restore();
            }
        }
    }
}
