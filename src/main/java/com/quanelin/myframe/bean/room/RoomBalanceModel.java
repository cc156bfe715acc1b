/*
 * Extends BaseModel with a single data object carrying balance figures: diamonds, money,
 * total_account and useDiamonds as doubles, plus a bet id, a chip count, a notify value and a
 * lottery id. The data object is a static nested class, so it can be created without a
 * RoomBalanceModel instance.
 */
package com.quanelin.myframe.bean.room;

import com.quanelin.myframe.bean.BaseModel;

import java.io.Serializable;

public class RoomBalanceModel extends BaseModel implements Serializable {

    /**
     * diamonds : 10000
     * total_account : 1.00
     */

    private DataBean data;

    /**
     * Returns null until setData is called, since data has no initialiser; callers reading
     * balances should check it first.
     */
    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean implements Serializable {
        private String betId;
        private int chip;
        /**
         * Held as a double, like money, total_account and useDiamonds, so a value written as 1.00
         * in text arrives as the double 1.0 and keeps no trailing zeros for display.
         */
        private double diamonds;
        private String isNotify;
        private int lottereyId;
        private double money;
        private double total_account;
        private double useDiamonds;

        public String getBetId() {
            return betId;
        }

        public int getChip() {
            return chip;
        }

        public double getDiamonds() {
            return diamonds;
        }

        public String getIsNotify() {
            return isNotify;
        }

        public int getLottereyId() {
            return lottereyId;
        }

        public double getMoney() {
            return money;
        }

        public double getTotal_account() {
            return total_account;
        }

        public double getUseDiamonds() {
            return useDiamonds;
        }

        public void setBetId(String betId) {
            this.betId = betId;
        }

        public void setChip(int chip) {
            this.chip = chip;
        }

        public void setDiamonds(double diamonds) {
            this.diamonds = diamonds;
        }

        public void setIsNotify(String isNotify) {
            this.isNotify = isNotify;
        }

        public void setLottereyId(int lottereyId) {
            this.lottereyId = lottereyId;
        }

        public void setMoney(double money) {
            this.money = money;
        }

        public void setTotal_account(double total_account) {
            this.total_account = total_account;
        }

        public void setUseDiamonds(double useDiamonds) {
            this.useDiamonds = useDiamonds;
        }
    }
}
