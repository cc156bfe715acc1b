package com.quanelin.myframe.bean.wheel;

import com.quanelin.myframe.bean.BaseModel;

import java.util.List;

/**
 * Reply of memberListWheel: the players of the lucky-pool game, the one playing now first
 * (status 0). A player who won has its prize, its board (positionDrawTypeSort) and its count per
 * tier (drawTypeSort).
 */
public class LotteryMemberBean extends BaseModel {

    private List<LotteryMemberBeanDATADTO> data;

    public List<LotteryMemberBeanDATADTO> getData() {
        return data;
    }

    public static class LotteryMemberBeanDATADTO {
        private String headImage;
        private String nickName;
        private int status;
        private Float prize;
        private List<WatcherTypeSort> positionDrawTypeSort;
        private List<LotteryUserResult> drawTypeSort;
        private transient boolean selected;
        private transient boolean showLive;

        public String getHeadImage() {
            return headImage;
        }

        public String getNickName() {
            return nickName;
        }

        public int getStatus() {
            return status;
        }

        public Float getPrize() {
            return prize;
        }

        public List<WatcherTypeSort> getPositionDrawTypeSort() {
            return positionDrawTypeSort;
        }

        public List<LotteryUserResult> getDrawTypeSort() {
            return drawTypeSort;
        }

        public void setSelected(boolean selected) {
            this.selected = selected;
        }

        public void setShowLive(boolean showLive) {
            this.showLive = showLive;
        }

        /**
         * One card of the player's board: its tier ("0" = not flipped).
         */
        public static class WatcherTypeSort {
            private String drawType;

            public String getDrawType() {
                return drawType;
            }
        }

        /**
         * How many cards of one tier (1-5) the player flipped.
         */
        public static class LotteryUserResult {
            private Integer type;
            private Integer count;

            public Integer getType() {
                return type;
            }

            public Integer getCount() {
                return count;
            }
        }
    }
}
