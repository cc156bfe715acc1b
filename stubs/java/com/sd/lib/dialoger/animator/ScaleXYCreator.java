// Stand-in for com.sd.lib.dialoger.animator.ScaleXYCreator (library not served by any registry).
package com.sd.lib.dialoger.animator;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.view.View;

/**
 * Creates a scale-in animation (x and y) for a dialog's content view.
 */
public class ScaleXYCreator {
    private static final float SCALE_START = 0.5f;
    private static final long DURATION = 200;

    public Animator createAnimator(View target) {
        AnimatorSet set = new AnimatorSet();
        set.playTogether(ObjectAnimator.ofFloat(target, View.SCALE_X, SCALE_START, 1f),
                ObjectAnimator.ofFloat(target, View.SCALE_Y, SCALE_START, 1f));
        set.setDuration(DURATION);
        return set;
    }
}
