/*
 * A settings-style row that inflates a fixed layout into itself and reads icon, left-text and
 * right-text styling from XML attributes in the constructor. It applies that styling to the
 * children in onFinishInflate. Every setter writes to a child looked up there, so they depend on
 * that lookup having run.
 */
package com.quanelin.myframe.ui.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.norratia.hjhsstwo.R;

public class Column extends RelativeLayout {

    private ImageView mImage;
    private TextView mLeftText;
    private TextView mRightText;

    //自定义属性
    private int picBackgroud;//图片资源
    private float picWidth;//图片宽度
    private float picHeight;//图片高度
    private String titleText;//左侧文本
    private String rightTitleText;//右侧文本
    private int titleTextColor;//文本颜色
    private int rightTextColor;//文本颜色

    private float titleTextSize;//文本大小
    private float rightTextSize;//文本大小
    private ImageView ivInto;

    public ImageView getmImage() {
        return mImage;
    }

    public Column(Context context, AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater.from(context).inflate(R.layout.widget_column, this, true);
        // attrs is null when built from code, so every read below falls back to its default.
        TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.column);
        // 属性下标对应 R.styleable.column 中的顺序
        picBackgroud = ta.getResourceId(0, 0);
        picWidth = ta.getDimension(2,12);
        picHeight = ta.getDimension(1,12);

        titleText = ta.getString(6);
        titleTextColor = ta.getColor(7, Color.BLACK);
        // The 14sp fallback is converted to pixels here. For example, at density 2 and font scale
        // 1 it becomes 28px, which is why onFinishInflate applies it in pixel units.
        titleTextSize = ta.getDimension(8, TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 14, context.getResources().getDisplayMetrics()));

        rightTitleText = ta.getString(5);
        rightTextColor = ta.getColor(3, Color.BLACK);
        rightTextSize = ta.getDimension(4, TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 14, context.getResources().getDisplayMetrics()));

        ta.recycle();
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        mLeftText = findViewById(R.id.column_title);
        mImage = findViewById(R.id.column_icon);
        mRightText=findViewById(R.id.right_text);
        ivInto = findViewById(R.id.iv_into);
        // Text, colour and size are applied only for a non-empty attribute, so an unset one keeps
        // whatever the layout defines.
        if (!TextUtils.isEmpty(titleText)) {
            this.setPageTitleText(titleText);
            this.setPageTitleTextColor(titleTextColor);
            mLeftText.setTextSize(TypedValue.COMPLEX_UNIT_PX, titleTextSize);
        }
        if (!TextUtils.isEmpty(rightTitleText)) {
            this.setRightText(rightTitleText);
            this.setRightTextColor(rightTextColor);
            mRightText.setTextSize(TypedValue.COMPLEX_UNIT_PX, rightTextSize);
        }

        // With no image attribute the id is 0, which clears the icon's background.
        mImage.setBackgroundResource(picBackgroud);
    }
  /**
   * Expects a View visibility constant and affects only the trailing icon, not mImage.
   */
  public void setImageVisibility(int visibility){
        ivInto.setVisibility(visibility);
  }
    public void setPageTitleText(String text) {
        mLeftText.setText(text);
    }

    public void setPageTitleTextColor(int color) {
        mLeftText.setTextColor(color);
    }

    public void setPageTitleTextSize(float size) {
        // This overload treats size as sp, unlike the pixel sizes from attributes.
        mLeftText.setTextSize(size);
    }

    public void setRightText(String text) {
        mRightText.setText(text);
    }
    public void setRightTextColor(int color) {
        mRightText.setTextColor(color);
    }

    public void setRightTextSize(float size) {
        mRightText.setTextSize(size);
    }

    /**
     * Inflates the row layout with default attributes and looks up the child views.
     */
    public Column(Context context) {
        this(context, null);
        // Creating the view in code does not trigger onFinishInflate, so it is called here to find
        // the children before any setter is used.
        onFinishInflate();
    }
}
