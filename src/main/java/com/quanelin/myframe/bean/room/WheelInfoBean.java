/*
 * Maps one turntable's state: the spins left, the prize pool and the prize list. The list starts
 * empty, so a fresh DataDTO can be iterated. Because the list follows the wheel's order, an index
 * into it identifies a segment of the wheel.
 */
package com.quanelin.myframe.bean.room;

import com.quanelin.myframe.bean.BaseModel;
import java.util.ArrayList;
import java.util.List;

/**
 * A turntable: the user's spins left, the prize pool and the ten prizes in wheel order.
 */
public class WheelInfoBean extends BaseModel {
    /**
     * Null until a reply fills it.
     */
    private DataDTO data;

    public DataDTO getData() {
        return data;
    }

    public static class DataDTO {
        private int rotateTimes;
        private double lotteryPool;
        private List<WheelPrizeRspsDTO> wheelPrizeRsps = new ArrayList<>();

        public int getRotateTimes() {
            return rotateTimes;
        }

        public double getLotteryPool() {
            return lotteryPool;
        }

        public List<WheelPrizeRspsDTO> getWheelPrizeRsps() {
            return wheelPrizeRsps;
        }

        public static class WheelPrizeRspsDTO {
            private String name;
            /**
             * An int here, while the prize of a spin record in WheelDeatailBean is a string.
             */
            private int prize;

            public String getName() {
                return name;
            }

            public int getPrize() {
                return prize;
            }
        }
    }
}
