package com.quanelin.myframe.ui.widget;

/**
 * The direction in which a swipe on ClearScreenLayout clears the screen.
 */
public enum SlideDirection {
    LEFT, RIGHT
}
