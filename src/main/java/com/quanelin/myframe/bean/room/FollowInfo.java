package com.quanelin.myframe.bean.room;

import com.quanelin.myframe.bean.BaseModel;

/**
 * Reply of hostInfo and follow: whether the user now follows the host.
 */
public class FollowInfo extends BaseModel {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private boolean has_focus;

        public boolean isHas_focus() {
            return has_focus;
        }
    }
}
