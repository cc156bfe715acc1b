/*
 * Holds what the room screen reads about one live room. That covers the ids, host details, the
 * viewer's guard and officer status, the pay-to-watch state, counters, the room's plugin slots and
 * its recent viewers. Most fields are read-only. Setters exist only for guard type, days left,
 * pay-over flag, fee, watch count and follow state, so code can change those in place.
 */
package com.quanelin.myframe.bean.room;

import java.util.ArrayList;
import java.util.List;

/**
 * Details of one live room. The strings and lists have non-null defaults, because the room reads
 * a fresh instance before the server's reply arrives.
 */
public class RoomInfoModel {
    private int room_id;
    private int userId;
    /**
     * Starts as an empty string, like the other strings below, so it can be compared before any
     * reply arrives.
     */
    private String group_id = "";
    /**
     * Stream URL, AES-encrypted with MyApplication.urlKey.
     */
    private String nPlayFlv = "";
    private String hostName = "";
    private String nickName = "";
    private String head_image = "";
    /**
     * The viewer's guard of this host: 0 none, 1 silver, 2 star.
     */
    private int guardType;
    private int lastDay;
    /**
     * The viewer's officer rank in this room (0 none).
     */
    private int officer;
    private int guard_number;
    /**
     * 1 while the host is live.
     */
    private int live_in;
    /**
     * is_live_pay, is_pay_over and live_fee are ints and are 0 on a fresh instance.
     */
    private int is_live_pay;
    private int is_pay_over;
    private int live_fee;
    private int watch_number;
    /**
     * A double, unlike the other counters, which are ints.
     */
    private double vote_number;
    /**
     * An empty string until the reply sets it.
     */
    private String wheelPoolMarkTimeout = "";
    private boolean online_status;
    private boolean has_focus;
    /**
     * Empty until a reply fills it. Check the size before reading index 0, which is the room's
     * lottery plugin.
     */
    private List<H5PluginVo> h5Plugins = new ArrayList<>();
    /**
     * viewer and its inner list both start non-null, so getViewer().getList() can be iterated on a
     * fresh instance without a null check.
     */
    private ViewerBean viewer = new ViewerBean();

    public int getRoom_id() {
        return room_id;
    }

    public int getUserId() {
        return userId;
    }

    public String getGroup_id() {
        return group_id;
    }

    public String getnPlayFlv() {
        return nPlayFlv;
    }

    public String getHostName() {
        return hostName;
    }

    public String getNickName() {
        return nickName;
    }

    public String getHead_image() {
        return head_image;
    }

    public int getGuardType() {
        return guardType;
    }

    public void setGuardType(int guardType) {
        this.guardType = guardType;
    }

    public int getLastDay() {
        return lastDay;
    }

    public void setLastDay(int lastDay) {
        this.lastDay = lastDay;
    }

    public int getOfficer() {
        return officer;
    }

    public int getGuard_number() {
        return guard_number;
    }

    public int getLive_in() {
        return live_in;
    }

    /**
     * The same server field as getLive_in.
     */
    public int getLiveIn() {
        return live_in;
    }

    public int getIs_live_pay() {
        return is_live_pay;
    }

    public int getIs_pay_over() {
        return is_pay_over;
    }

    /**
     * One of the few setters, so the pay state can be changed in place without refetching the
     * room.
     */
    public void setIs_pay_over(int is_pay_over) {
        this.is_pay_over = is_pay_over;
    }

    public int getLive_fee() {
        return live_fee;
    }

    public void setLive_fee(int live_fee) {
        this.live_fee = live_fee;
    }

    public int getWatch_number() {
        return watch_number;
    }

    /**
     * Lets the watch count be changed in place.
     */
    public void setWatch_number(int watch_number) {
        this.watch_number = watch_number;
    }

    public double getVote_number() {
        return vote_number;
    }

    public String getWheelPoolMarkTimeout() {
        return wheelPoolMarkTimeout;
    }

    public boolean isOnline_status() {
        return online_status;
    }

    public void setHas_focus(boolean has_focus) {
        this.has_focus = has_focus;
    }

    public List<H5PluginVo> getH5Plugins() {
        return h5Plugins;
    }

    public ViewerBean getViewer() {
        return viewer;
    }

    /**
     * The latest viewers of the room, shown as heads in the header.
     */
    public static class ViewerBean {
        private List<ViewerItem> list = new ArrayList<>();

        public List<ViewerItem> getList() {
            return list;
        }
    }

    public static class ViewerItem {
        /**
         * A string here, while room_id and userId above are ints.
         */
        private String user_id;
        private String head_image;

        public String getUser_id() {
            return user_id;
        }

        public String getHead_image() {
            return head_image;
        }
    }
}
