/*
 * Maps one ranking page in two parts. data.rspRankPageInfo holds has_next and the ranked entries,
 * and data.rspRank holds the asker's own entry. Both parts use the same Ranking type. data and
 * rspRankPageInfo have no defaults and are null when the reply lacks them, and only the entry list
 * starts empty. All types are Serializable, so the whole page serializes together.
 */
package com.quanelin.myframe.bean.room;

import com.quanelin.myframe.bean.BaseModel;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * One page of a room ranking (hosts, spenders or winners) plus the entry of the asking user or room
 * (rspRank, null when not ranked).
 */
public class RoomRankingModel extends BaseModel implements Serializable {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean implements Serializable {
        /**
         * May be null, so check it before reading.
         */
        private Ranking rspRank;
        private PageInfo rspRankPageInfo;

        public Ranking getRspRank() {
            return rspRank;
        }

        public PageInfo getRspRankPageInfo() {
            return rspRankPageInfo;
        }

        public static class PageInfo implements Serializable {
            private boolean has_next;
            /**
             * Empty on a fresh PageInfo; a reply that carries the field replaces it.
             */
            private List<Ranking> data = new ArrayList<>();

            public boolean isHas_next() {
                return has_next;
            }

            public List<Ranking> getData() {
                return data;
            }
        }
    }

    public static class Ranking implements Serializable {
        /**
         * The id of a user or a room, depending on the ranking, kept as a string.
         */
        private String id;
        private int sort;
        private String headImage;
        private String nickname;
        /**
         * A double, so format it before showing it.
         */
        private double dayTicket;

        public String getId() {
            return id;
        }

        public int getSort() {
            return sort;
        }

        public String getHeadImage() {
            return headImage;
        }

        public String getNickname() {
            return nickname;
        }

        public double getDayTicket() {
            return dayTicket;
        }
    }
}
