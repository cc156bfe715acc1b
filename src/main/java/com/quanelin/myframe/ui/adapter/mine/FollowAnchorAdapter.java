/*
 * Binds followed hosts into a list. Each row shows the live image as a round avatar, the host
 * name, and an animated live marker that appears only while the host is broadcasting. Taps on the
 * gz_status view go to the adapter's child-click listener instead of being handled here.
 */
package com.quanelin.myframe.ui.adapter.mine;

import android.content.Context;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.norratia.hjhsstwo.R;
import com.quanelin.myframe.bean.VideoListBean;
import com.quanelin.myframe.utils.GlideUtils;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.List;

import pl.droidsonroids.gif.GifImageView;

/**
 * Description: 我的关注列表
 */
public class FollowAnchorAdapter extends BaseQuickAdapter<VideoListBean.DataDTOX.DataDTO, BaseViewHolder> {

    private Context context;


    public FollowAnchorAdapter(int layoutResId, List<VideoListBean.DataDTOX.DataDTO> data, Context context) {
        super(layoutResId, data);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, VideoListBean.DataDTOX.DataDTO item) {
        CircleImageView imageView = helper.getView(R.id.iv_image);
        GlideUtils.loadImage(context, item.getLiveImage(), imageView, 0,null);

        helper.setText(R.id.tv_name, item.getHostName());
        //"liveIn":"1"  //是否在直播     1正在直播
        GifImageView gvLive = helper.getView(R.id.gv_live_zbb);
        // Only the exact string "1" counts as live, and putting the constant first makes a null
        // liveIn count as not live instead of throwing. Setting GONE explicitly undoes VISIBLE
        // left on a recycled row.
        if ("1".equals(item.getLiveIn())) {
            gvLive.setVisibility(View.VISIBLE);
        } else {
            gvLive.setVisibility(View.GONE);
        }

        helper.addOnClickListener(R.id.gz_status);//事件添加到适配器中
    }
}
