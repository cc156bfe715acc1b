package com.quanelin.myframe.bean.parme;

/**
 * Body of getwheellists (the lucky-pool win records): nothing to send.
 */
public class WheelListParme {
}
