package com.quanelin.myframe.bean.parme;

/**
 * Body of getHostCarte: the room whose host's card is asked for.
 */
public class GetHostCarteParme {
    private int room_id;

    public GetHostCarteParme(int room_id) {
        this.room_id = room_id;
    }

    public int getRoom_id() {
        return room_id;
    }
}
