package com.quanelin.myframe.bean.room;

import com.quanelin.myframe.bean.BaseModel;

import java.util.List;

/**
 * The live-room categories, in tab order: classfy is the id sent as VideoParme cate.
 */
public class RoomClassFyModel extends BaseModel {

    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        private int classfy;
        private String title;

        public int getClassfy() {
            return classfy;
        }

        public String getTitle() {
            return title;
        }
    }
}
