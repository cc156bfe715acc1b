/*
 * Carries the values for sending a message in a room: a guard type, an id, an officer value, a
 * room id and the message text, each stored exactly as given.
 */
package com.quanelin.myframe.bean.parme;

public class RoomSendMsgParme {

    /**
     * guardType : 3
     * id : 211
     * msg : %22%E4%BD%A0%E5%A5%BD%22
     * officer : 1
     * room_id : 99
     */
    private int guardType;
    private int id;
    /**
     * Kept as a String in whatever form the caller supplies; the sample in the comment above is
     * percent-encoded, and nothing here encodes or decodes it.
     */
    private String msg;
    private int officer;
    private int room_id;

    public int getGuardType() {
        return guardType;
    }

    public int getId() {
        return id;
    }

    public String getMsg() {
        return msg;
    }

    public int getOfficer() {
        return officer;
    }

    public int getRoom_id() {
        return room_id;
    }

    public void setGuardType(int guardType) {
        this.guardType = guardType;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public void setOfficer(int officer) {
        this.officer = officer;
    }

    public void setRoom_id(int room_id) {
        this.room_id = room_id;
    }
}
