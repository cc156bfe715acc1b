package com.quanelin.myframe.bean.parme;

/**
 * Body of listProp (type: 0 gifts, 1 reward items, 2 guard items) and of the mount calls
 * (mountId).
 */
public class RoomGiftParme {
    private int type;
    private int mountId;

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public int getMountId() {
        return mountId;
    }

    public void setMountId(int mountId) {
        this.mountId = mountId;
    }
}
