/*
 * Delegates touch events to DreamLotteryActivity.onInitViewTouch and returns its boolean
 * unchanged, so that method alone decides whether the event is consumed.
 */
package com.quanelin.myframe.ui.activity.lottery;

import android.view.MotionEvent;
import android.view.View;

public final class InitTouchListener implements View.OnTouchListener {
    public final DreamLotteryActivity activity;

    public InitTouchListener(DreamLotteryActivity dreamLotteryActivity) {
        this.activity = dreamLotteryActivity;
    }

    @Override
    public final boolean onTouch(View view, MotionEvent motionEvent) {
        return this.activity.onInitViewTouch(view, motionEvent);
    }
}
