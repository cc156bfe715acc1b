package com.quanelin.im;

import com.quanelin.myframe.utils.LogUtil;
import com.tencent.imsdk.v2.V2TIMCallback;
import com.tencent.imsdk.v2.V2TIMManager;

/**
 * A viewer's membership of a room's IM group: join on entering, quit on leaving. The group's
 * custom messages then arrive through the listeners registered by IMinit.
 */
public class LiveViewerIM {

    public void joinGroup(String groupId, V2TIMCallback callback) {
        V2TIMManager.getInstance().joinGroup(groupId, "apply join android", callback);
    }

    public void quitGroup(String groupId) {
        V2TIMManager.getInstance().quitGroup(groupId, new V2TIMCallback() {
            @Override
            public void onSuccess() {
                LogUtil.i("LiveViewerIM", "quit " + groupId);
            }

            @Override
            public void onError(int code, String desc) {
                LogUtil.i("LiveViewerIM", "quit " + groupId + " failed: " + code + " " + desc);
            }
        });
    }
}
