package com.quanelin.im.constant;

/**
 * Keys for stored room settings.
 */
public class RoomConstant {
    /**
     * The six bet chips the user chose, as ChipBean JSON.
     */
    public static final String CHOOSECHIP = "choose_chip";
}
