/*
 * Forwards a click on a view inside an exit popup to DreamLotteryActivity.onExitPopupClick. It
 * passes along the popup captured at construction, so the activity receives the window together
 * with the clicked view.
 */
package com.quanelin.myframe.ui.activity.lottery;

import android.view.View;

import com.example.zhouwei.library.CustomPopWindow;

public final class ExitPopupClickListener implements View.OnClickListener {
    public final DreamLotteryActivity activity;
    public final CustomPopWindow popWindow;

    public ExitPopupClickListener(DreamLotteryActivity dreamLotteryActivity, CustomPopWindow customPopWindow) {
        this.activity = dreamLotteryActivity;
        this.popWindow = customPopWindow;
    }

    @Override
    public final void onClick(View view) {
        this.activity.onExitPopupClick(this.popWindow, view);
    }
}
