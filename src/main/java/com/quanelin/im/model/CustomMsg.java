package com.quanelin.im.model;

/**
 * Base of the IM custom messages: the JSON of a group push with its "type" and the sender, plus
 * the group it arrived in. The message kinds add their own fields in subclasses.
 */
public class CustomMsg {
    private int type;
    private String text;
    private UserModel sender;
    /**
     * Target user of a private message (type 20).
     */
    private String user_id;
    /**
     * The group the message arrived in; set on receipt, not part of the JSON.
     */
    private transient String conversationtPeer;

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }

    public UserModel getSender() {
        return sender;
    }

    public String getUser_id() {
        return user_id;
    }

    public String getConversationtPeer() {
        return conversationtPeer;
    }

    public void setConversationtPeer(String conversationtPeer) {
        this.conversationtPeer = conversationtPeer;
    }
}
