/*
 * Lists the guard packages on sale, and data starts as an empty list. GuardConfig.flag is the one
 * field with a setter, so it holds state set by the app rather than read from the reply. All the
 * other fields are read-only.
 */
package com.quanelin.myframe.bean.room;

import com.quanelin.myframe.bean.BaseModel;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * The guard packages on sale. GuardConfig.type: 1 silver guard, 2 star guard.
 */
public class RoomGuardOpenModel extends BaseModel implements Serializable {
    /**
     * Non-null on a fresh instance; a reply that carries the field replaces it.
     */
    private List<GuardConfig> data = new ArrayList<>();

    public List<GuardConfig> getData() {
        return data;
    }

    public static class GuardConfig implements Serializable {
        private int id;
        private int type;
        private boolean flag;
        private int giveday;
        /**
         * Kept as the reply formats it.
         */
        private String specifications;
        /**
         * price is a double while discountPrice is an int, so convert them before comparing.
         */
        private double price;
        private int discountPrice;

        public int getId() {
            return id;
        }

        public int getType() {
            return type;
        }

        public boolean isFlag() {
            return flag;
        }

        public void setFlag(boolean flag) {
            this.flag = flag;
        }

        public int getGiveday() {
            return giveday;
        }

        public String getSpecifications() {
            return specifications;
        }

        public double getPrice() {
            return price;
        }

        public int getDiscountPrice() {
            return discountPrice;
        }
    }
}
