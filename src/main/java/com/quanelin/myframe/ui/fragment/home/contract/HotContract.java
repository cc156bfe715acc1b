package com.quanelin.myframe.ui.fragment.home.contract;

import com.quanelin.myframe.base.BaseMvpCallback;
import com.quanelin.myframe.bean.VideoListBean;

/**
 * The hot tab: the live rooms with the most viewers.
 */
public interface HotContract {
    interface View extends BaseMvpCallback {
        void httpCallback(VideoListBean videoListBean);

        void httpError(String msg);
    }

    interface Presenter {
        void getHotList();
    }
}
