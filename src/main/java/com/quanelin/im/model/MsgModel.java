package com.quanelin.im.model;

/**
 * Work item of the room chat looper (RoomMsgView); it carries no data of its own.
 */
public class MsgModel {
}
