package com.quanelin.myframe.ui.adapter.room;

import android.app.Activity;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.norratia.hjhsstwo.R;
import com.quanelin.myframe.bean.VideoListBean;
import com.quanelin.myframe.utils.GlideUtils;

import java.util.List;

/**
 * The rooms of one category in the room's side drawer: cover, host and viewers.
 */
public class RoomListRecyclerViewAdapter extends BaseQuickAdapter<VideoListBean.DataDTOX.DataDTO, BaseViewHolder> {
    private final Activity activity;

    public RoomListRecyclerViewAdapter(int layoutResId, List<VideoListBean.DataDTOX.DataDTO> data, Activity activity) {
        super(layoutResId, data);
        this.activity = activity;
    }

    @Override
    protected void convert(BaseViewHolder helper, VideoListBean.DataDTOX.DataDTO item) {
        ImageView cover = helper.getView(R.id.iv_room_cover);
        GlideUtils.loadImage(activity, item.getLiveImage(), cover, R.mipmap.ic_default_head, null);
        helper.setText(R.id.tv_room_host, item.getHostName());
        // The list shows seven times the watch number, as the live tab does.
        helper.setText(R.id.tv_room_viewers, Integer.parseInt(item.getWatchNumber()) * 7 + "");
    }
}
