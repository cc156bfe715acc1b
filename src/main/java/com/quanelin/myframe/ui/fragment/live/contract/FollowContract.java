package com.quanelin.myframe.ui.fragment.live.contract;

import android.app.Activity;

import com.quanelin.myframe.base.BaseMvpCallback;
import com.quanelin.myframe.bean.VideoListBean;
import com.quanelin.myframe.bean.parme.VideoParme;
import com.quanelin.myframe.bean.room.RoomBalanceModel;

/**
 * Live-room lists (one page of a category or a search) and the user's balance. Used by the live
 * tab pages, the room screen and the room's drawer list.
 */
public interface FollowContract {
    interface View extends BaseMvpCallback {
        void httpCallback(VideoListBean videoListBean);

        void httpCallback(RoomBalanceModel roomBalanceModel);

        void httpError(String errorCode);

        void httpVideoListError(String errorCode);
    }

    interface Presenter {
        void getVideoList(VideoParme videoParme, Activity activity);

        void getMoney();
    }
}
