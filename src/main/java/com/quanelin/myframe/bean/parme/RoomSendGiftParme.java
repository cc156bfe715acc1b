/*
 * Describes one gift send in a room: which prop, how many, in which room, and the sender's guard
 * type and officer rank. Unlike most request bodies here, it has a getter for each field, so code
 * can read back what it has built.
 */
package com.quanelin.myframe.bean.parme;

/**
 * Body of pop_prop: one gift sent in a room (is_plus 1 = a further send of a combo).
 */
public class RoomSendGiftParme {
    private int guardType;
    /**
     * An int, so a send never marked as a combo repeat goes out as 0.
     */
    private int is_plus;
    /**
     * Holds whatever count the caller sets, including 0 or a negative value, because this class
     * does no checking.
     */
    private int num;
    private int officer;
    private int prop_id;
    private int room_id;

    public int getGuardType() {
        return guardType;
    }

    public void setGuardType(int guardType) {
        this.guardType = guardType;
    }

    public int getIs_plus() {
        return is_plus;
    }

    public void setIs_plus(int is_plus) {
        this.is_plus = is_plus;
    }

    public int getNum() {
        return num;
    }

    public void setNum(int num) {
        this.num = num;
    }

    public int getOfficer() {
        return officer;
    }

    public void setOfficer(int officer) {
        this.officer = officer;
    }

    public int getProp_id() {
        return prop_id;
    }

    public void setProp_id(int prop_id) {
        this.prop_id = prop_id;
    }

    public int getRoom_id() {
        return room_id;
    }

    public void setRoom_id(int room_id) {
        this.room_id = room_id;
    }
}
