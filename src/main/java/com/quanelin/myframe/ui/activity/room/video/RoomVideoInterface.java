package com.quanelin.myframe.ui.activity.room.video;

/**
 * What the room's player listener reports to the room screen.
 */
public interface RoomVideoInterface {
    /**
     * The current download speed in Kb/s (0 while the stream stalls).
     */
    void netBuffer(Integer downSpeed);

    /**
     * The live stream fell behind its window and must be prepared again.
     */
    void reInitialized();

    /**
     * The stream ended.
     */
    void hasEnded();
}
