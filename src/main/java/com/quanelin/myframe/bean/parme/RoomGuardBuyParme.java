package com.quanelin.myframe.bean.parme;

/**
 * Request of a guard purchase: anchorId = room id, guardConfigId = the package.
 */
public class RoomGuardBuyParme {
    private int anchorId;
    private String guardConfigId;

    public void setAnchorId(int anchorId) {
        this.anchorId = anchorId;
    }

    public void setGuardConfigId(String guardConfigId) {
        this.guardConfigId = guardConfigId;
    }
}
