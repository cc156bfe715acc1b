package com.quanelin.myframe.bean.parme;

/**
 * Body of getwheelinfos (the lucky-pool game's pools and board): nothing to send; the session
 * token names the user.
 */
public class WheelInfoParme {
}
