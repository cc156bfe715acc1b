/*
 * Binds each card string of a hand to an image view, sizing each view so that spanCount cards
 * together span 72 dp, at a 3:4 ratio of width to height.
 */
package com.quanelin.dialog.adapter;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.ImageView;

import butterknife.R;

import com.cxz.xrecyclerview.rvadapter.CommonAdapter;
import com.cxz.xrecyclerview.rvadapter.base.BaseViewHolder;
import com.quanelin.myframe.ui.widget.AnimationUtil;
import com.quanelin.myframe.utils.ScreenUtils;

import java.util.List;

/**
 * One hand of cards ("1S", "10H", "QD" ...), shown face up; spanCount cards share a 72dp row.
 */
public class PokerAdapter extends CommonAdapter<String> {
    private Context mContext;
    private int spanCount;

    public PokerAdapter(Context context, int layoutId, int spanCount, List<String> datas) {
        super(context, layoutId, datas);
        this.mContext = context;
        this.spanCount = spanCount;
    }

    @Override
    protected void convert(BaseViewHolder holder, String card, int position) {
        ImageView icon = holder.getView(R.id.icon);
        ViewGroup.LayoutParams params = icon.getLayoutParams();
        // The arithmetic is in integers: at a density where 72 dp is 216 px, a spanCount of 3
        // makes each card 72 px wide and 72 * 4 / 3 = 96 px tall. spanCount must be above 0.
        params.width = ScreenUtils.dip2px(mContext, 72) / spanCount;
        params.height = params.width * 4 / 3;
        icon.setLayoutParams(params);
        icon.setImageResource(AnimationUtil.getPokerBitmapResource(card));
    }
}
