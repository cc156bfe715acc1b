package com.quanelin.myframe.ui.widget.room;

import android.content.Context;

import com.fanwe.library.view.SDAppView;

/**
 * The viewer-entrance panel of the room. The room keeps a field of this type but shows entrances
 * in the chat banner instead, so nothing creates it.
 */
public class RoomViewerJoinIn extends SDAppView {

    public RoomViewerJoinIn(Context context) {
        super(context);
    }
}
