package com.quanelin.myframe.bean.room;

/**
 * One plugin slot of a room: plugin 0 is the room's lottery (id 2001 = baccarat); type 2/3 opens
 * the turntable, 4 first recharge, 6 the lucky pool, others their link.
 */
public class H5PluginVo {
    private int id;
    private int type;
    private String icon;
    private String link;
    private String lotteryName;
    /**
     * Seconds before the draw at which betting closes.
     */
    private int betBeginSec;
    /**
     * Length of the betting window in seconds.
     */
    private int fdown;
    /**
     * Seconds to the next draw.
     */
    private int cutDown;

    public int getId() {
        return id;
    }

    public int getType() {
        return type;
    }

    public String getIcon() {
        return icon;
    }

    public String getLink() {
        return link;
    }

    public String getLotteryName() {
        return lotteryName;
    }

    public int getBetBeginSec() {
        return betBeginSec;
    }

    public int getFdown() {
        return fdown;
    }

    public int getCutDown() {
        return cutDown;
    }
}
