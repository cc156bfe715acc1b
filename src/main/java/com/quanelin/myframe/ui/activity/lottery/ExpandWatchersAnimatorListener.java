/*
 * Relays every frame of a ValueAnimator to DreamLotteryActivity.onExpandWatchersAnimationUpdate.
 * This keeps all the animation logic in the activity and holds no per-animation state here.
 */
package com.quanelin.myframe.ui.activity.lottery;

import android.animation.ValueAnimator;

public final class ExpandWatchersAnimatorListener implements ValueAnimator.AnimatorUpdateListener {
    public final DreamLotteryActivity activity;

    public ExpandWatchersAnimatorListener(DreamLotteryActivity dreamLotteryActivity) {
        this.activity = dreamLotteryActivity;
    }

    @Override
    public final void onAnimationUpdate(ValueAnimator valueAnimator) {
        this.activity.onExpandWatchersAnimationUpdate(valueAnimator);
    }
}
