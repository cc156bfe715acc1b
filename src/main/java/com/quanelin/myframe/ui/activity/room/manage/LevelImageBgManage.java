package com.quanelin.myframe.ui.activity.room.manage;

import com.norratia.hjhsstwo.R;

/**
 * The badge shown before a chatter's name for their user level.
 */
public class LevelImageBgManage {

    /**
     * The badge of level, or 0 when the level has none (0 and below).
     */
    public static int getVipImage(int level) {
        return level > 0 ? R.drawable.ic_room_user_level : 0;
    }
}
