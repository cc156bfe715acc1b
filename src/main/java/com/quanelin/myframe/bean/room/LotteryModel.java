/*
 * Maps the entries of the room's lottery picker, and data starts as an empty list. Each entry has
 * setters as well as getters, so entries can be built or edited in code rather than only read from
 * a reply. The model and its entries are Serializable.
 */
package com.quanelin.myframe.bean.room;

import com.quanelin.myframe.bean.BaseModel;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * The lotteries (and room plugins) offered in the room's picker. data is never null.
 */
public class LotteryModel extends BaseModel implements Serializable {
    private List<DataBean> data = new ArrayList<>();

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean implements Serializable {
        /**
         * The same id, icon, link and lotteryName fields appear in H5PluginVo.
         */
        private int id;
        private String icon;
        private String link;
        private String lotteryName;
        /**
         * A string here, while H5PluginVo.type is an int, so compare it as a string.
         */
        private String type;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getIcon() {
            return icon;
        }

        public void setIcon(String icon) {
            this.icon = icon;
        }

        public String getLink() {
            return link;
        }

        public void setLink(String link) {
            this.link = link;
        }

        public String getLotteryName() {
            return lotteryName;
        }

        public void setLotteryName(String lotteryName) {
            this.lotteryName = lotteryName;
        }

        public String getType() {
            return type;
        }

        public void setType(String type) {
            this.type = type;
        }
    }
}
