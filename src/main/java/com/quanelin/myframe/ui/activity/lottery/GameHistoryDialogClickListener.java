/*
 * Routes a click to the static DreamLotteryActivity.onGameHistoryViewerClick, together with the
 * dialog captured at construction. No activity instance is held.
 */
package com.quanelin.myframe.ui.activity.lottery;

import android.app.Dialog;
import android.view.View;

public final class GameHistoryDialogClickListener implements View.OnClickListener {
    public final Dialog dialog;

    public GameHistoryDialogClickListener(Dialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        DreamLotteryActivity.onGameHistoryViewerClick(this.dialog, view);
    }
}
