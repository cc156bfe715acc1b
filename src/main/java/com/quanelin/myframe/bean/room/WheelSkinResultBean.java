/*
 * Carries the result of one skin-wheel spin inside the shared BaseModel envelope. Nothing here
 * assigns data or its fields, so until they are filled reflectively, getData returns null and both
 * counts read 0.
 */
package com.quanelin.myframe.bean.room;

import com.quanelin.myframe.bean.BaseModel;

/**
 * One skin-wheel spin: spins left and the prize won.
 */
public class WheelSkinResultBean extends BaseModel {
    private DataDTO data;

    /**
     * Returns null when the reply held no data object, so callers check it before calling
     * getRotateTimes or getWinPrize.
     */
    public DataDTO getData() {
        return data;
    }

    public static class DataDTO {
        private int rotateTimes;
        private int winPrize;

        public int getRotateTimes() {
            return rotateTimes;
        }

        public int getWinPrize() {
            return winPrize;
        }
    }
}
