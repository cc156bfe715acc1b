// Stand-in for com.sd.lib.indicator.item.impl.ImageIndicatorItem (not served by any registry).
package com.sd.lib.indicator.item.impl;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

/**
 * An indicator item that shows one image and size when its page is not current and another when it is
 * (View.setSelected), with the configured margin on each side.
 */
public class ImageIndicatorItem extends ImageView {
    private IndicatorConfig mConfig;

    public ImageIndicatorItem(Context context) {
        super(context);
        setScaleType(ScaleType.FIT_XY);
    }

    public void setIndicatorConfig(IndicatorConfig config) {
        mConfig = config;
        update();
    }

    @Override
    public void setSelected(boolean selected) {
        super.setSelected(selected);
        update();
    }

    private void update() {
        if (mConfig == null) {
            return;
        }
        boolean selected = isSelected();
        setImageResource(selected ? mConfig.imageResIdSelected : mConfig.imageResIdNormal);
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                selected ? mConfig.widthSelected : mConfig.widthNormal,
                selected ? mConfig.heightSelected : mConfig.heightNormal);
        params.leftMargin = mConfig.margin;
        params.rightMargin = mConfig.margin;
        ViewGroup.LayoutParams old = getLayoutParams();
        if (old instanceof LinearLayout.LayoutParams) {
            params.gravity = ((LinearLayout.LayoutParams) old).gravity;
        }
        setLayoutParams(params);
    }

    /** Images (resource ids) and sizes (px) of the item; margin is on the left and on the right. */
    public static class IndicatorConfig {
        public int imageResIdNormal;
        public int imageResIdSelected;
        public int widthNormal;
        public int widthSelected;
        public int heightNormal;
        public int heightSelected;
        public int margin;

        public IndicatorConfig(Context context) {
        }
    }
}
