/*
 * Describes one gift or mount item: prices and discount, icons and animation URLs, vip and score
 * values, user and status fields, and a selected flag. It implements SDSelectManager.Selectable,
 * whose isSelected and setSelected map onto the selected field. Every other member is plain
 * storage with no derived values.
 */
package com.quanelin.myframe.bean.room;

import com.fanwe.library.common.SDSelectManager;

public class RoomGiftModel implements SDSelectManager.Selectable {
    private String animated_url;
    /**
     * diamonds, icon and iconUrl start as empty strings while the other String fields start null,
     * so only these three can be read without a null check on a fresh instance.
     */
    private String diamonds="";
    private String disPrice;
    private String effectiveTime;
    private int gift_type;
    private int gvip;
    private String icon="";
    private String iconUrl = "";
    private int id;
    private int isMuch;
    private int isUse;
    /**
     * Defaults to -1 rather than 0, so an item whose discount was never set can be told apart from
     * one set to 0.
     */
    private int discount = -1;//折扣
    private int is_red_envelope;
    private String mountId;
    private String name;
    /**
     * price and disPrice are Strings, so any arithmetic on them needs parsing by the caller.
     */
    private String price;
    private int score;
    private String score_fromat;
    /**
     * Backs the Selectable interface and starts false.
     */
    private boolean selected;
    private int sort;
    private int status;
    private String svgUrl;
    /**
     * Stored as a double, while setTicket accepts only an int, which Java widens on assignment;
     * getTicket therefore returns whole numbers for values set through that setter.
     */
    private double ticket;
    private String userId;
    private int userMountStatus;
    private int vday;

    public String getAnimated_url() {
        return animated_url;
    }

    public String getDiamonds() {
        return diamonds;
    }

    public String getDisPrice() {
        return disPrice;
    }

    public int getDiscount() {
        return discount;
    }

    public String getEffectiveTime() {
        return effectiveTime;
    }

    public int getGift_type() {
        return gift_type;
    }

    public int getGvip() {
        return gvip;
    }

    public String getIcon() {
        return icon;
    }

    public String getIconUrl() {
        return iconUrl;
    }

    public int getId() {
        return id;
    }

    public int getIsMuch() {
        return isMuch;
    }

    public int getIsUse() {
        return isUse;
    }

    public int getIs_red_envelope() {
        return is_red_envelope;
    }

    public String getMountId() {
        return mountId;
    }

    public String getName() {
        return name;
    }

    public String getPrice() {
        return price;
    }

    public int getScore() {
        return score;
    }

    public String getScore_fromat() {
        return score_fromat;
    }

    public int getSort() {
        return sort;
    }

    public int getStatus() {
        return status;
    }

    /**
     * Returns the same diamonds field as getDiamonds, so one call to setDiamonds changes the
     * result of both.
     */
    public String getStringDiamonds() {
        return diamonds;
    }

    public String getSvgUrl() {
        return svgUrl;
    }

    public double getTicket() {
        return ticket;
    }

    public String getUserId() {
        return userId;
    }

    public int getUserMountStatus() {
        return userMountStatus;
    }

    public int getVday() {
        return vday;
    }

    /**
     * Reports the selected field for the Selectable interface.
     */
    @Override
    public boolean isSelected() {
        return selected;
    }

    public void setAnimated_url(String animated_url) {
        this.animated_url = animated_url;
    }

    public void setDiamonds(String diamonds) {
        this.diamonds = diamonds;
    }

    public void setDisPrice(String disPrice) {
        this.disPrice = disPrice;
    }

    public void setDiscount(int discount) {
        this.discount = discount;
    }

    public void setEffectiveTime(String effectiveTime) {
        this.effectiveTime = effectiveTime;
    }

    public void setGift_type(int gift_type) {
        this.gift_type = gift_type;
    }

    public void setGvip(int gvip) {
        this.gvip = gvip;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public void setIconUrl(String iconUrl) {
        this.iconUrl = iconUrl;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setIsMuch(int isMuch) {
        this.isMuch = isMuch;
    }

    public void setIsUse(int isUse) {
        this.isUse = isUse;
    }

    public void setIs_red_envelope(int is_red_envelope) {
        this.is_red_envelope = is_red_envelope;
    }

    public void setMountId(String mountId) {
        this.mountId = mountId;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public void setScore(int score) {
        this.score = score;
    }

    public void setScore_fromat(String score_fromat) {
        this.score_fromat = score_fromat;
    }

    /**
     * Stores the flag given by the Selectable caller, with no side effects such as clearing other
     * items; deselecting the others is left to whoever manages the collection.
     */
    @Override
    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    public void setSort(int sort) {
        this.sort = sort;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setSvgUrl(String svgUrl) {
        this.svgUrl = svgUrl;
    }

    public void setTicket(int ticket) {
        this.ticket = ticket;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public void setUserMountStatus(int userMountStatus) {
        this.userMountStatus = userMountStatus;
    }

    public void setVday(int vday) {
        this.vday = vday;
    }
}
