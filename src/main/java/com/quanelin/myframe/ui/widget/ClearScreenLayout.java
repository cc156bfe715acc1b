/*
 * Hides and restores the registered views with a horizontal swipe. A gesture is claimed only once
 * it moves sideways past the touch slop, and more sideways than vertically. On release, setCleared
 * shifts every registered view a full width in the slide direction, or back to 0. Views are only
 * translated, so they keep their layout.
 */
package com.quanelin.myframe.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Clears the screen by a sideways swipe: a swipe in the slide direction moves the clear views out
 * of sight, a swipe back brings them back. While disabled (setEnabled(false)) swipes pass through.
 */
public class ClearScreenLayout extends FrameLayout {
    private final List<View> clearViews = new ArrayList<>();
    private final int touchSlop;
    private SlideDirection slideDirection = SlideDirection.RIGHT;
    private float downX;
    private float downY;
    private boolean cleared;

    public ClearScreenLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    public void setSlideDirection(SlideDirection slideDirection) {
        this.slideDirection = slideDirection;
    }

    public void addClearViews(View... views) {
        clearViews.addAll(Arrays.asList(views));
    }

    public void removeAllClearViews() {
        // The views are put back before they are forgotten; otherwise they would stay shifted off
        // screen.
        setCleared(false);
        clearViews.clear();
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (!isEnabled()) {
            return false;
        }
        // The down point is recorded here because a child may consume the down event before
        // onTouchEvent sees it.
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            downX = ev.getX();
            downY = ev.getY();
        } else if (ev.getAction() == MotionEvent.ACTION_MOVE) {
            float dx = ev.getX() - downX;
            // Mostly vertical drags stay with the children, so lists inside can still scroll.
            return Math.abs(dx) > touchSlop && Math.abs(dx) > Math.abs(ev.getY() - downY);
        }
        return false;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!isEnabled()) {
            return false;
        }
        if (event.getAction() == MotionEvent.ACTION_UP) {
            float dx = event.getX() - downX;
            // With RIGHT, releasing 200 px to the right clears the views and 200 px to the left
            // restores them. A release within the slop changes nothing.
            boolean towards = slideDirection == SlideDirection.RIGHT ? dx > 0 : dx < 0;
            if (Math.abs(dx) > touchSlop) {
                setCleared(towards);
            }
        }
        return true;
    }

    private void setCleared(boolean cleared) {
        this.cleared = cleared;
        // The offset is taken from the current width, for example 1080 px. Cleared views keep that
        // offset until setCleared runs again.
        float offset = slideDirection == SlideDirection.RIGHT ? getWidth() : -getWidth();
        for (View view : clearViews) {
            view.setTranslationX(this.cleared ? offset : 0);
        }
    }
}
