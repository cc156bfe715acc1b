/*
 * Fills each activity row with an image loaded through GlideUtils and the activity's title.
 */
package com.quanelin.myframe.ui.adapter;

import android.content.Context;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.norratia.hjhsstwo.R;
import com.quanelin.myframe.bean.ActivityListBean;
import com.quanelin.myframe.utils.GlideUtils;

import java.util.List;

/**
 * One activity per row: its banner and title.
 */
public class ChessDiscountAdapter extends BaseQuickAdapter<ActivityListBean.DataDTO, BaseViewHolder> {
    /**
     * The context given at construction, used for every image load.
     */
    private Context context;

    public ChessDiscountAdapter(int layoutResId, List<ActivityListBean.DataDTO> data, Context context) {
        super(layoutResId, data);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, ActivityListBean.DataDTO item) {
        ImageView imageView = helper.getView(R.id.chess_image);
        // Runs on every bind, including for recycled rows, starting a load for the current item.
        GlideUtils.loadImage(context, item.getImage(), imageView, 0, null);
        helper.setText(R.id.chess_title, item.getTitle());
    }
}
