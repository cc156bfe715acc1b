package com.quanelin.myframe.ui.widget.room;

/**
 * A bottom panel of the room whose height can follow its content or fill its container.
 */
public interface IRoomPrivateChatMoreView {
    void setHeightMatchParent();

    void setHeightWrapContent();
}
