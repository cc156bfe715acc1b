package com.quanelin.myframe.bean.parme;

/**
 * Request of the room rankings: anchorid = room id, time_type 0/1/2 this day/week/month and 3/4/5
 * the previous ones.
 */
public class RoomRankingParme {
    private String anchorid;
    private int time_type;
    private int page_num;
    private int page_size;

    public void setAnchorid(String anchorid) {
        this.anchorid = anchorid;
    }

    public void setTime_type(int time_type) {
        this.time_type = time_type;
    }

    public void setPage_num(int page_num) {
        this.page_num = page_num;
    }

    public void setPage_size(int page_size) {
        this.page_size = page_size;
    }
}
