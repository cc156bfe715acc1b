package com.quanelin.myframe.utils;

import android.content.Context;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;

import java.util.List;

/**
 * View animations.
 */
public class AnimationUtils {

    /**
     * Makes each view blink a few times; a null list does nothing.
     */
    public static void flickers(List<View> views, Context context) {
        if (views == null) {
            return;
        }
        for (View view : views) {
            Animation animation = new AlphaAnimation(1f, 0.2f);
            animation.setDuration(300);
            animation.setRepeatCount(5);
            animation.setRepeatMode(Animation.REVERSE);
            view.startAnimation(animation);
        }
    }
}
