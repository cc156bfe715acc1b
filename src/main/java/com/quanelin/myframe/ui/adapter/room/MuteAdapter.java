/*
 * Binds each muted user's nickname and avatar into one row. The avatar is loaded through
 * GlideUtils with the default head image as its fallback resource.
 */
package com.quanelin.myframe.ui.adapter.room;

import android.content.Context;
import android.widget.ImageView;

import com.cxz.xrecyclerview.rvadapter.CommonAdapter;
import com.cxz.xrecyclerview.rvadapter.base.BaseViewHolder;
import com.norratia.hjhsstwo.R;
import com.quanelin.myframe.bean.room.MuteModel;
import com.quanelin.myframe.utils.GlideUtils;

import java.util.List;

/**
 * Rows of muted users: avatar and nickname; the row holds the "取消禁言" button (tv_delete_mute).
 */
public class MuteAdapter extends CommonAdapter<MuteModel.Mute> {
    private Context mContext;

    public MuteAdapter(Context context, int layoutResId, List<MuteModel.Mute> data) {
        super(context, layoutResId, data);
        mContext = context;
    }

    @Override
    protected void convert(BaseViewHolder holder, MuteModel.Mute mute, int position) {
        holder.setText(R.id.tv_mute_nickname, mute.getNickName());
        // The avatar goes through GlideUtils with the stored context and ic_default_head. The
        // image view is cast from the holder's getView, so the layout must give iv_mute_head as an
        // ImageView.
        GlideUtils.loadImage(mContext, mute.getHeadImage(), (ImageView) holder.getView(R.id.iv_mute_head), R.mipmap.ic_default_head, null);
    }
}
