package com.quanelin.myframe.bean.parme;

/**
 * Request of a room's guard list: anchorId = room id, with paging.
 */
public class RoomGuardRankParme {
    private int anchorId;
    private int page_num;
    private int page_size;

    public void setAnchorId(int anchorId) {
        this.anchorId = anchorId;
    }

    public void setPage_num(int page_num) {
        this.page_num = page_num;
    }

    public void setPage_size(int page_size) {
        this.page_size = page_size;
    }
}
