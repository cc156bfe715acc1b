/*
 * One request, getGuardConfigList, whose RoomGuardOpenModel reply arrives in httpCallback and
 * whose failure message arrives in httpError.
 */
package com.quanelin.myframe.ui.activity.room.contract;

import com.quanelin.myframe.base.BaseMvpCallback;
import com.quanelin.myframe.bean.room.RoomGuardOpenModel;

/**
 * The guard packages on sale.
 */
public interface RoomOpenGuardContract {
    interface View extends BaseMvpCallback {
        void httpCallback(RoomGuardOpenModel model);

        void httpError(String msg);
    }

    interface Presenter {
        void getGuardConfigList();
    }
}
