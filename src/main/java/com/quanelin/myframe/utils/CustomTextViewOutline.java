package com.quanelin.myframe.utils;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * TextView with a dark halo around its glyphs, so amounts stay readable on the lucky-pool game's
 * art.
 */
public class CustomTextViewOutline extends AppCompatTextView {

    public CustomTextViewOutline(Context context, AttributeSet attrs) {
        super(context, attrs);
        setShadowLayer(4f, 0f, 0f, Color.parseColor("#FF5A2D00"));
    }
}
