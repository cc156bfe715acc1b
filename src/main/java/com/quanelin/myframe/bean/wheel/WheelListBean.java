/*
 * Holds a list of lucky-pool win records inside the BaseModel envelope; each record gives the
 * winner's nick name, tier, prize and update time as sent, and nothing here sorts or converts
 * them.
 */
package com.quanelin.myframe.bean.wheel;

import com.quanelin.myframe.bean.BaseModel;

import java.util.List;

/**
 * Reply of getwheellists: the lucky-pool wins, newest first (winId = tier 1-5).
 */
public class WheelListBean extends BaseModel {

    /**
     * The element type sits two levels deep: the outer WheelListBeanDATADTO has no fields and only
     * namespaces WheelListBeanDATADTO2. The list stays null until filled, because nothing here
     * assigns it.
     */
    private List<WheelListBeanDATADTO.WheelListBeanDATADTO2> data;

    public List<WheelListBeanDATADTO.WheelListBeanDATADTO2> getData() {
        return data;
    }

    public static class WheelListBeanDATADTO {

        public static class WheelListBeanDATADTO2 {
            private String nickName;
            private int winId;
            private Float prize;
            private String updateTime;

            public String getNickName() {
                return nickName;
            }

            public int getWinId() {
                return winId;
            }

            /**
             * Boxed Float, so a record without a prize gives null here, and unboxing that to float
             * throws NullPointerException.
             */
            public Float getPrize() {
                return prize;
            }

            public String getUpdateTime() {
                return updateTime;
            }
        }
    }
}
