/*
 * Extends BaseModel with a page of guard entries. A PageInfo carries a count, the current page
 * number, a has_next flag and a list of ReportMemberhotMonth rows. Each row holds an anchor id, a
 * daily diamond total, head image, member id, nickname, report time, sort, type and vip. Both
 * nested classes are non-static inner classes, so each instance needs an enclosing
 * RoomGuardAlreadyOpenModel.
 */
package com.quanelin.myframe.bean.room;

import com.quanelin.myframe.bean.BaseModel;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class RoomGuardAlreadyOpenModel extends BaseModel implements Serializable {

    /**
     * Has no initialiser, so getData returns null until setData stores a page.
     */
    private PageInfo data;

    public PageInfo getData() {
        return data;
    }

    public void setData(PageInfo data) {
        this.data = data;
    }

    public class PageInfo implements Serializable {
        private int count;
        private int cur_page;
        /**
         * Package-private unlike its neighbours, and initialised to an empty ArrayList, so a page
         * read before setData has an empty list rather than null.
         */
        List<ReportMemberhotMonth> data = new ArrayList<>();
        /**
         * count, cur_page and has_next are set independently of the list; nothing here derives
         * count from data.size() or has_next from the page numbers.
         */
        private boolean has_next;

        public int getCount() {
            return count;
        }

        public int getCur_page() {
            return cur_page;
        }

        public List<ReportMemberhotMonth> getData() {
            return data;
        }

        public boolean isHas_next() {
            return has_next;
        }

        public void setCount(int count) {
            this.count = count;
        }

        public void setCur_page(int cur_page) {
            this.cur_page = cur_page;
        }

        public void setData(List<ReportMemberhotMonth> data) {
            this.data = data;
        }

        public void setHas_next(boolean has_next) {
            this.has_next = has_next;
        }
    }


    public class ReportMemberhotMonth implements Serializable {
        private int anchorId;
        /**
         * A double, so a whole-number total such as 5 is read back as 5.0.
         */
        private double dayDiamonds;
        private String headImage = "";
        private String memberId = "";
        private String nickname = "";
        private String reptime = "";
        private int sort;
        private int type;
        /**
         * vip is a String here while sort and type are ints; the String fields start empty and the
         * numbers at 0.
         */
        private String vip = "";

        public int getAnchorId() {
            return anchorId;
        }

        public double getDayDiamonds() {
            return dayDiamonds;
        }

        public String getHeadImage() {
            return headImage;
        }

        public String getMemberId() {
            return memberId;
        }

        public String getNickname() {
            return nickname;
        }

        public String getReptime() {
            return reptime;
        }

        public int getSort() {
            return sort;
        }

        public int getType() {
            return type;
        }

        public String getVip() {
            return vip;
        }

        public void setAnchorId(int anchorId) {
            this.anchorId = anchorId;
        }

        public void setDayDiamonds(double dayDiamonds) {
            this.dayDiamonds = dayDiamonds;
        }

        public void setHeadImage(String headImage) {
            this.headImage = headImage;
        }

        public void setMemberId(String memberId) {
            this.memberId = memberId;
        }

        public void setNickname(String nickname) {
            this.nickname = nickname;
        }

        public void setReptime(String reptime) {
            this.reptime = reptime;
        }

        public void setSort(int sort) {
            this.sort = sort;
        }

        public void setType(int type) {
            this.type = type;
        }

        public void setVip(String vip) {
            this.vip = vip;
        }
    }

}
