/*
 * Holds the fields of a betting-record query: a request time value, a game type id, a platform id
 * and paging numbers. Each field is set and read through plain getters and setters, with no
 * checks.
 */
package com.quanelin.myframe.bean.parme;

public class BettingRecordParme {

    private String enumReqTime;
    private String game_type_id;
    private int page_num;
    private int page_size;
    /**
     * This is boxed, unlike the paging ints, so it stays null until set, while page_num and
     * page_size start at 0.
     */
    private Integer platform_id;

    public String getEnumReqTime() {
        return enumReqTime;
    }

    public String getGame_type_id() {
        return game_type_id;
    }

    public int getPage_num() {
        return page_num;
    }

    public int getPage_size() {
        return page_size;
    }

    public Integer getPlatform_id() {
        return platform_id;
    }

    public void setEnumReqTime(String enumReqTime) {
        this.enumReqTime = enumReqTime;
    }

    public void setGame_type_id(String game_type_id) {
        this.game_type_id = game_type_id;
    }

    public void setPage_num(int page_num) {
        this.page_num = page_num;
    }

    public void setPage_size(int page_size) {
        this.page_size = page_size;
    }

    public void setPlatform_id(Integer platform_id) {
        this.platform_id = platform_id;
    }
}
