package com.quanelin.myframe.ui.widget.room;

import android.content.Context;

/**
 * The room's guard panel (ll_guard): the user's own guard state with the open/renew buttons, and the
 * room's guards with their contributions. It is the committed RoomGuardViewC panel.
 */
public class RoomGuardView extends RoomGuardViewC {

    public RoomGuardView(Context context) {
        super(context);
    }
}
