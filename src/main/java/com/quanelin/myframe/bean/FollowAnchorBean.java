package com.quanelin.myframe.bean;

import java.util.List;

/**
 * Reply of followAnchorList: the rooms of the hosts the user follows (liveIn "1" = live now).
 */
public class FollowAnchorBean extends BaseModel {

    private List<VideoListBean.DataDTOX.DataDTO> data;

    public List<VideoListBean.DataDTOX.DataDTO> getData() {
        return data;
    }
}
