/*
 * Shows the head images of the room's viewers as a strip of avatars. Each row only loads one
 * image, from the item's head_image value, with the default head image as the fallback resource.
 */
package com.quanelin.myframe.ui.adapter.room;

import android.content.Context;
import android.widget.ImageView;

import com.cxz.xrecyclerview.rvadapter.CommonAdapter;
import com.cxz.xrecyclerview.rvadapter.base.BaseViewHolder;
import com.norratia.hjhsstwo.R;
import com.quanelin.myframe.bean.room.RoomInfoModel;
import com.quanelin.myframe.utils.GlideUtils;

import java.util.List;

/**
 * The heads of the room's latest viewers, in the header.
 */
public class RoomViewerHeadAdapter extends CommonAdapter<RoomInfoModel.ViewerItem> {

    public RoomViewerHeadAdapter(Context context, int layoutId, List<RoomInfoModel.ViewerItem> datas) {
        super(context, layoutId, datas);
    }

    @Override
    protected void convert(BaseViewHolder holder, RoomInfoModel.ViewerItem item, int position) {
        ImageView iv_head = holder.getView(R.id.iv_viewer_head);
        // mContext is not declared in this class, so it comes from CommonAdapter. It is the
        // context passed into super by the constructor.
        GlideUtils.loadImage(mContext, item.getHead_image(), iv_head, R.mipmap.ic_default_head, null);
    }
}
