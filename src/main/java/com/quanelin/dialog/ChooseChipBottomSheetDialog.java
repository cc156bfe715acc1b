package com.quanelin.dialog;

import android.content.Context;

import com.google.android.material.bottomsheet.BottomSheetDialog;

/**
 * Bottom sheet in which the player picks the six chips of the betting bar; its content is set by
 * CommonGameBettingView.
 */
public class ChooseChipBottomSheetDialog extends BottomSheetDialog {

    public ChooseChipBottomSheetDialog(Context context) {
        super(context);
    }
}
