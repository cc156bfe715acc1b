package com.quanelin.im.event;

/**
 * EventBus event: open the guard purchase dialog of the current room.
 */
public class EventOpenGuard {
}
