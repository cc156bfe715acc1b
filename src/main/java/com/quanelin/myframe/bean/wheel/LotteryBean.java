package com.quanelin.myframe.bean.wheel;

import com.quanelin.myframe.bean.BaseModel;

import java.util.List;

/**
 * Reply of clickWheel: the flipped card's tier ("1" superior ... "5" minor), status 1 when the
 * flip won lotteryMoney, and the whole board (drawType "0" = still closed) by position.
 */
public class LotteryBean extends BaseModel {

    /** Empty until a reply arrives, so the screen can store a pushed board in it. */
    private LotteryBeanDATADTO data = new LotteryBeanDATADTO();

    public LotteryBeanDATADTO getData() {
        return data;
    }

    public static class LotteryBeanDATADTO {
        private String card;
        private int status;
        private Float lotteryMoney;
        private List<DrawTypeSort> positionDrawTypeSort;

        public String getCard() {
            return card;
        }

        public int getStatus() {
            return status;
        }

        public Float getLotteryMoney() {
            return lotteryMoney;
        }

        public List<DrawTypeSort> getPositionDrawTypeSort() {
            return positionDrawTypeSort;
        }

        public void setPositionDrawTypeSort(List<DrawTypeSort> positionDrawTypeSort) {
            this.positionDrawTypeSort = positionDrawTypeSort;
        }

        public static class DrawTypeSort {
            private String drawType;

            public String getDrawType() {
                return drawType;
            }
        }
    }
}
