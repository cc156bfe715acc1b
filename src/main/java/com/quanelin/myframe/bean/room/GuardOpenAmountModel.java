/*
 * Holds a list of guard purchase options, each with an id, a month count, bonus days, a discount
 * price, a price, a prop id, a specification text, a type and a flag. The outer class only owns
 * the list; each option is a non-static inner class instance, tied to an enclosing
 * GuardOpenAmountModel.
 */
package com.quanelin.myframe.bean.room;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class GuardOpenAmountModel implements Serializable {

    /**
     * Starts as an empty ArrayList, so getList returns an empty list rather than null until
     * setList replaces it; setList keeps whatever reference it is given, null included.
     */
    private List<GuardOpenAmount> list = new ArrayList<>();

    public List<GuardOpenAmount> getList() {
        return list;
    }

    public void setList(List<GuardOpenAmount> list) {
        this.list = list;
    }

    public class GuardOpenAmount implements Serializable {
        /**
         * The -1 initialisers let an unset id, month, price, propId or type be told apart from a
         * set 0; giveday and discountPrice start at 0, so for those two an unset value and a set 0
         * look the same.
         */
        private int id = -1;
        private int month = -1;
        private int giveday = 0;
        private int discountPrice = 0;      //刻度价格
        private double price = -1;
        private int propId = -1;


        private String specifications = "";
        private int type = -1;
        private boolean flag = false;

        public int getDiscountPrice() {
            return discountPrice;
        }

        public int getGiveday() {
            return giveday;
        }

        public int getId() {
            return id;
        }

        public int getMonth() {
            return month;
        }

        public double getPrice() {
            return price;
        }

        public int getPropId() {
            return propId;
        }

        public String getSpecifications() {
            return specifications;
        }

        public int getType() {
            return type;
        }

        public boolean isFlag() {
            return flag;
        }

        public void setDiscountPrice(int discountPrice) {
            this.discountPrice = discountPrice;
        }

        public void setFlag(boolean flag) {
            this.flag = flag;
        }

        public void setGiveday(int giveday) {
            this.giveday = giveday;
        }

        public void setId(int id) {
            this.id = id;
        }

        public void setMonth(int month) {
            this.month = month;
        }

        public void setPrice(double price) {
            this.price = price;
        }

        public void setPropId(int propId) {
            this.propId = propId;
        }

        public void setSpecifications(String specifications) {
            this.specifications = specifications;
        }

        public void setType(int type) {
            this.type = type;
        }
    }

}
