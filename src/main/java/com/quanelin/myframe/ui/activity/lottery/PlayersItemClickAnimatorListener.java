/*
 * Passes each animation frame to DreamLotteryActivity.onPlayersItemClickAnimationUpdate. It sends
 * both the animator stored at construction and the one reporting the update, and the activity
 * decides how to use them.
 */
package com.quanelin.myframe.ui.activity.lottery;

import android.animation.ValueAnimator;

public final class PlayersItemClickAnimatorListener implements ValueAnimator.AnimatorUpdateListener {
    public final DreamLotteryActivity activity;
    public final ValueAnimator animator;

    public PlayersItemClickAnimatorListener(DreamLotteryActivity dreamLotteryActivity, ValueAnimator valueAnimator) {
        this.activity = dreamLotteryActivity;
        this.animator = valueAnimator;
    }

    @Override
    public final void onAnimationUpdate(ValueAnimator valueAnimator) {
        this.activity.onPlayersItemClickAnimationUpdate(this.animator, valueAnimator);
    }
}
