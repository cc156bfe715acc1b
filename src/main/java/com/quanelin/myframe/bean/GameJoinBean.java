package com.quanelin.myframe.bean;

/**
 * Reply of joinGame (and of the platform join path): data is the link that opens the game.
 */
public class GameJoinBean extends BaseModel {

    private String data;

    public String getData() {
        return data;
    }
}
