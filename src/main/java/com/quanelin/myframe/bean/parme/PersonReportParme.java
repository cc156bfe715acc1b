package com.quanelin.myframe.bean.parme;

/**
 * Body of getPersonalReport: game type and time ("today", "yesterday", "month").
 */
public class PersonReportParme {
    private String game_typeID;
    private String enumReqTime;

    public void setGame_typeID(String game_typeID) {
        this.game_typeID = game_typeID;
    }

    public void setEnumReqTime(String enumReqTime) {
        this.enumReqTime = enumReqTime;
    }
}
