package com.quanelin.myframe.ui.widget;

/**
 * Password keyboard of the safe box. MineFragment only declares a field of this type; the safe-box
 * password is typed into a PinEntryEditText instead.
 */
public class KeyBoardPwd {
}
