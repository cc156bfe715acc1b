package com.quanelin.myframe.ui.fragment.room.wheel.view;

import android.animation.ValueAnimator;
import android.widget.ImageView;

/**
 * Callbacks of a WheelSurfView: the start button was tapped, each animation frame, and the spin
 * ended on a position.
 */
public interface RotateListener {
    void rotateBefore(ImageView mStartBtn);

    void rotating(ValueAnimator valueAnimator);

    void rotateEnd(int position, String des);
}
