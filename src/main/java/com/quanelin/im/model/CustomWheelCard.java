/*
 * Carries the nested data of a type 201 message. Gson fills the private fields and the class
 * exposes only getters, so the values stay as parsed.
 */
package com.quanelin.im.model;

import com.quanelin.myframe.bean.wheel.LotteryBean;

import java.util.List;

/**
 * IM type 201: a card flipped in the lucky-pool game (DreamLotteryActivity).
 */
public class CustomWheelCard extends CustomMsg {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private String card;
        private int curPosition;
        private boolean win;
        private float prize;
        /**
         * Reuses the draw-type entries of LotteryBean for the flipped card's position. Gson leaves
         * this null when the payload has no list.
         */
        private List<LotteryBean.LotteryBeanDATADTO.DrawTypeSort> positionDrawTypeSort;

        public String getCard() {
            return card;
        }

        public int getCurPosition() {
            return curPosition;
        }

        public boolean isWin() {
            return win;
        }

        public float getPrize() {
            return prize;
        }

        public List<LotteryBean.LotteryBeanDATADTO.DrawTypeSort> getPositionDrawTypeSort() {
            return positionDrawTypeSort;
        }
    }
}
