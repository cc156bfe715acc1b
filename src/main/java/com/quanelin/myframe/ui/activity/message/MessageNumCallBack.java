package com.quanelin.myframe.ui.activity.message;

/**
 * Told the number of unread inside messages whenever it changes.
 */
public interface MessageNumCallBack {
    void getMessageNnmber(int num);
}
