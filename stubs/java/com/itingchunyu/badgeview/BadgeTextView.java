// Stand-in for com.itingchunyu.badgeview.BadgeTextView (not served by any registry).
package com.itingchunyu.badgeview;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.FrameLayout;
import android.widget.TextView;

/**
 * A small red badge with a white count, shown on the top-right corner of a target view. The target is
 * put into a FrameLayout (taking its place and layout params in its parent) unless its parent is one
 * already. A count of 0 or less shows a plain dot, over 99 shows "99+".
 */
public class BadgeTextView extends TextView {

    public BadgeTextView(Context context) {
        super(context);
        setTextColor(Color.WHITE);
        setTextSize(TypedValue.COMPLEX_UNIT_SP, 10);
        setGravity(Gravity.CENTER);
        GradientDrawable background = new GradientDrawable();
        background.setShape(GradientDrawable.RECTANGLE);
        background.setCornerRadius(dp(9));
        background.setColor(Color.RED);
        setBackground(background);
        setPadding(dp(4), 0, dp(4), 0);
    }

    /** Puts the badge on the target's top-right corner (moving it from any earlier target). */
    public void setTargetView(View target) {
        if (target == null) {
            return;
        }
        ViewParent parent = target.getParent();
        FrameLayout container;
        if (parent instanceof FrameLayout) {
            container = (FrameLayout) parent;
        } else if (parent instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) parent;
            int index = group.indexOfChild(target);
            ViewGroup.LayoutParams params = target.getLayoutParams();
            group.removeView(target);
            container = new FrameLayout(getContext());
            group.addView(container, index, params);
            container.addView(target, new FrameLayout.LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        } else {
            return;
        }
        if (getParent() == container) {
            return;
        }
        if (getParent() instanceof ViewGroup) {
            ((ViewGroup) getParent()).removeView(this);
        }
        FrameLayout.LayoutParams badgeParams = new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.TOP | Gravity.END);
        container.addView(this, badgeParams);
    }

    public void setBadgeCount(int count) {
        if (count <= 0) {
            setText("");
            setMinWidth(dp(8));
            setMinHeight(dp(8));
        } else {
            setText(count > 99 ? "99+" : String.valueOf(count));
            setMinWidth(dp(18));
            setMinHeight(dp(18));
        }
    }

    private int dp(float value) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, getResources().getDisplayMetrics());
    }
}
