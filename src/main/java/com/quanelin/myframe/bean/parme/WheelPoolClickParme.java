package com.quanelin.myframe.bean.parme;

/**
 * Body of clickWheel: the board position (0-14) of the card to flip.
 */
public class WheelPoolClickParme {
    private String position;

    public void setPosition(String position) {
        this.position = position;
    }
}
