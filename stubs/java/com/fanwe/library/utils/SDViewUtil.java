// Stand-in for com.fanwe.library.utils.SDViewUtil (fanwe library, not served by any registry).
package com.fanwe.library.utils;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.blankj.utilcode.util.Utils;

/** Small view helpers: sizes, visibility, layout heights. Null views are ignored. */
public class SDViewUtil {

    /** dp to px with the application's display density, rounded. */
    public static int dp2px(float dp) {
        float density = Utils.getApp().getResources().getDisplayMetrics().density;
        return (int) (dp * density + 0.5f);
    }

    public static void setGone(View view) {
        setVisibility(view, View.GONE);
    }

    public static void setVisible(View view) {
        setVisibility(view, View.VISIBLE);
    }

    public static void setInvisible(View view) {
        setVisibility(view, View.INVISIBLE);
    }

    private static void setVisibility(View view, int visibility) {
        if (view != null && view.getVisibility() != visibility) {
            view.setVisibility(visibility);
        }
    }

    public static void setHeightWrapContent(View view) {
        setHeight(view, ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    public static void setHeightMatchParent(View view) {
        setHeight(view, ViewGroup.LayoutParams.MATCH_PARENT);
    }

    /** Height 0 with this weight, for a child of a vertical LinearLayout. */
    public static void setHeightWeight(View view, float weight) {
        if (view == null) {
            return;
        }
        ViewGroup.LayoutParams params = view.getLayoutParams();
        if (params instanceof LinearLayout.LayoutParams) {
            params.height = 0;
            ((LinearLayout.LayoutParams) params).weight = weight;
            view.setLayoutParams(params);
        }
    }

    private static void setHeight(View view, int height) {
        if (view == null) {
            return;
        }
        ViewGroup.LayoutParams params = view.getLayoutParams();
        if (params == null) {
            params = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, height);
        } else {
            params.height = height;
        }
        view.setLayoutParams(params);
    }

    public static void setBackgroundDrawable(View view, Drawable drawable) {
        if (view != null) {
            view.setBackground(drawable);
        }
    }

    /** The laid-out width, or the measured one when the view has not been laid out yet. */
    public static int getWidth(View view) {
        if (view == null) {
            return 0;
        }
        if (view.getWidth() > 0) {
            return view.getWidth();
        }
        view.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);
        return view.getMeasuredWidth();
    }

    /** The laid-out height, or the measured one when the view has not been laid out yet. */
    public static int getHeight(View view) {
        if (view == null) {
            return 0;
        }
        if (view.getHeight() > 0) {
            return view.getHeight();
        }
        view.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);
        return view.getMeasuredHeight();
    }

    /** Undoes animations: no translation, rotation or scale, fully opaque. */
    public static void resetView(View view) {
        if (view == null) {
            return;
        }
        view.setTranslationX(0);
        view.setTranslationY(0);
        view.setRotation(0);
        view.setScaleX(1);
        view.setScaleY(1);
        view.setAlpha(1);
    }
}
