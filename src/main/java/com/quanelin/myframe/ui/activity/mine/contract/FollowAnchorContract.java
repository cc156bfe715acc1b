/*
 * The Presenter loads the followed-host list with no input and follows or unfollows with a
 * FollowParme. The View has one error callback, httpError, and a FollowInfo callback for the
 * follow result.
 */
package com.quanelin.myframe.ui.activity.mine.contract;

import com.quanelin.myframe.base.BaseMvpCallback;
import com.quanelin.myframe.bean.FollowAnchorBean;
import com.quanelin.myframe.bean.parme.FollowParme;
import com.quanelin.myframe.bean.room.FollowInfo;

/**
 * The followed hosts: the list and unfollowing one.
 */
public interface FollowAnchorContract {

    interface View extends BaseMvpCallback {
        void httpCallback(FollowAnchorBean bean);

        void httpError(String msg);

        void httpCallbackFollow(FollowInfo info);
    }

    interface Presenter {
        void followAnchorList();

        void follow(FollowParme parme);
    }
}
